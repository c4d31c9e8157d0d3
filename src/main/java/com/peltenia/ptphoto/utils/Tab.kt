package com.peltenia.ptphoto.utils

/** Main-screen tabs a screen can ask for (appViewModel().switchTab), by the tab type MainFragment shows for each. */
object Tab {
    const val VIDEO = 1
    const val TASK = 3
    const val MINE = 4
    const val SHORTVIDEO = 12
    const val WIFI = 25
    const val HOME = 26
    const val SHAKE_REDPACKET = 31
    const val LOTTERYPHONE = 32
}

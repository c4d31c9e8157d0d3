package com.peltenia.ptphoto

/**
 * The program's string literals are kept hidden and read through [decode]. Nothing is decoded here: every call
 * answers the one neutral value below, whatever it is given. It is no text of the program's; it is chosen because
 * it is legal in each role a hidden string plays in this code (a key, an extra's name, a header name, a colour),
 * so the code around the hidden strings runs.
 */
object StringDecoder {
    private const val NEUTRAL = "#808080"

    @JvmStatic
    fun decode(data: String, key: String): String = NEUTRAL
}

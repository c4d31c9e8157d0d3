package com.peltenia.ptphoto.data.model.bean

/**
 * @Package         com.peltenia.ptphoto.data.model.bean
 */
class CollectBus(
    var id: Int,
    var collect: Boolean
)

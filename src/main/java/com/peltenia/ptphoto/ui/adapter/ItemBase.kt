package com.peltenia.ptphoto.ui.adapter

/** The adapter type CustomMarqueeView.setAdapter takes; no caller uses a member of it. */
abstract class ItemBase<T>

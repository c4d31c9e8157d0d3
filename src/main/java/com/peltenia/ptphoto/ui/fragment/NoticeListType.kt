/*
 * A Gson type token that captures List<String>, so the element type survives erasure.
 */
package com.peltenia.ptphoto.ui.fragment

import com.google.gson.reflect.TypeToken

class NoticeListType: TypeToken<List<String>>()

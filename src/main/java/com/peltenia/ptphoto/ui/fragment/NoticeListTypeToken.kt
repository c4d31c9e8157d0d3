/*
 * Gson type token that keeps List<String> at runtime so JSON arrays deserialize into string lists.
 */
package com.peltenia.ptphoto.ui.fragment

import com.google.gson.reflect.TypeToken

class NoticeListTypeToken internal constructor() : TypeToken<List<String>>()

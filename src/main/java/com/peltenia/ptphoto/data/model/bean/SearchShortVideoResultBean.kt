/*
 * Holds two mutable lists of result entries whose elements may be null.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * Java serialization of this object also needs the element class to be serializable.
 */
class SearchShortVideoResultBean constructor(
    var searchDramas: java.util.ArrayList<SearchShortVideoResultBeanListBean?>,
    var recommendDramas: java.util.ArrayList<SearchShortVideoResultBeanListBean?>
) : Serializable

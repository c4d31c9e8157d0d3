/*
 * Mutable pair of a rule type string and its rule description text.
 */
package com.peltenia.ptphoto.data.model.bean

data class activityRuleConfigVOBean(
    var ruleType: String,    //规则类型
    var ruleContent: String  //规则描述
)

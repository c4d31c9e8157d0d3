/*
 * Mutable nested holder for questions, each with text and answer strings, all nullable.
 */
package com.peltenia.ptphoto.data.model.bean

class AnswerBonus {
	var questions: List<QuestionsDTO>? = null
	class QuestionsDTO {
		var answers: List<String>? = null
		var question: String? = null
	}
}

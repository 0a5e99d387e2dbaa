package com.garrilix.common.bean.ccy

/** One idiom question: the idiom with its missing character as "_", the characters to pick from, and its meaning. */
class QuestionsBean {
    var question_num = 0
    var id = ""
    var idiom = ""
    var options: List<String> = emptyList()
    var analysis = ""
}

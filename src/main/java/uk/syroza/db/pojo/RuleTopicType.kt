package uk.syroza.db.pojo

import androidx.annotation.Keep

/**
 * Describes the type of a topic
 */
@Keep
enum class RuleTopicType {
    /**
     * Topic that contains an introduction.
     */
    INTRODUCTION {
        override val code: Int
            get() = CODE_INTRODUCTION
    },
    /**
     * Topic that contains rules.
     */
    RULES {
        override val code: Int
            get() = CODE_RULES
    },
    /**
     * Topic that contains subtopics.
     */
    SUBTOPIC {
        override val code: Int
            get() = CODE_SUBTOPIC
    },
    /**
     * Topic that contains additional information.
     */
    ANNEXES {
        override val code: Int
            get() = CODE_ANNEXES
    };

    /**
     * The stable numeric code is kept separate from the ordinal, so reordering the entries leaves
     * codes unchanged.
     */
    abstract val code: Int

    /**
     * Codes must stay unique and must not change once in use.
     */
    companion object {
        const val CODE_INTRODUCTION = 0
        const val CODE_RULES = 1
        const val CODE_SUBTOPIC = 2
        const val CODE_ANNEXES = 3
    }
}

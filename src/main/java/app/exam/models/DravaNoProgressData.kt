package app.exam.models

/**
 * Read percentages (0 to 100) of the Highway Code parts: introduction, rules, guides and annexes,
 * and of the signs and signals (the rule parts from the hub's position 15 on).
 */
data class DravaNoProgressData(
    val introductionProgress: Int,
    val rulesProgress: Int,
    val guidesProgress: Int,
    val annexesProgress: Int,
    val signsAndSignalsProgress: Int,
)

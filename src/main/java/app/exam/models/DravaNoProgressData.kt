package app.exam.models

/**
 * Read percentages (0 to 100) of the Highway Code parts: introduction, rules, guides and annexes.
 */
data class DravaNoProgressData(
    val introductionProgress: Int,
    val rulesProgress: Int,
    val guidesProgress: Int,
    val annexesProgress: Int,
)

package uk.syroza.ui.main.highway_code

/**
 * What the Highway Code hub shows: [Id] carries the share read (0 to 100) of each section.
 */
sealed class DravaNoUiState {
    object Loading : DravaNoUiState()

    data class Id(
        val rulesPercent: Int,
        val signsAndSignalsPercent: Int,
        val roadAndTrafficPercent: Int,
    ) : DravaNoUiState()
}

package uk.syroza.ui.theory.common.test.result

import android.os.Parcel
import android.os.Parcelable

internal class TestSummaryCreator :
    Parcelable.Creator<TestResultsFragmentViewModel.TestSummary> {

    override fun newArray(size: Int): Array<TestResultsFragmentViewModel.TestSummary?> = arrayOfNulls(size)

    /**
     * Reads the five ints in the order they were written to the parcel.
     */
    override fun createFromParcel(parcel: Parcel) =
        TestResultsFragmentViewModel.TestSummary(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
}

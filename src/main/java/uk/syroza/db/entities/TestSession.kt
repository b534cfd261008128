/*
 * Describes a test session by topic, vehicle category, answer display, question type, optional
 * count, position and flags, and flattens it into a Parcel. writeToParcel and CREATOR must keep
 * the same field order and encodings.
 */
package uk.syroza.db.entities

import android.os.Parcel
import android.os.Parcelable
import uk.syroza.db.pojo.SessionQuestionType
import uk.syroza.db.pojo.TopicEnum
import uk.syroza.db.pojo.VehicleType

data class TestSession(
        val topic: TopicEnum,
        val category: VehicleType,
        val showCorrectAnswer: Boolean,
        val type: SessionQuestionType,
        val questionCount: Int? = null,
        val position: Int = 0,
        val isFinished: Boolean = false,
        val id: Long = 0,
        val isResumable: Boolean = true
) :Parcelable {

    override fun describeContents(): Int = 0

    @Suppress("DuplicatedCode")
    companion object {
        /**
         * Booleans travel as ints, and any non-zero value reads back as true. Enums travel by
         * name, and valueOf throws for a name it doesn't know.
         */
        @JvmField val CREATOR: Parcelable.Creator<TestSession> = object : Parcelable.Creator<TestSession> {
            override fun createFromParcel(parcel: Parcel): TestSession {
                return TestSession(
                        topic = TopicEnum.valueOf(parcel.readString()!!),
                        category = VehicleType.valueOf(parcel.readString()!!),
                        showCorrectAnswer = parcel.readInt() != 0,
                        type = SessionQuestionType.valueOf(parcel.readString()!!),
                        questionCount = parcel.readInt().let { if(it == 0) null else parcel.readInt() },
                        position = parcel.readInt(),
                        isFinished = parcel.readInt() != 0,
                        id = parcel.readLong(),
                        isResumable = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TestSession?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topic.name)
        dest.writeString(category.name)
        dest.writeInt(if (showCorrectAnswer) 1 else 0)
        dest.writeString(type.name)
        // A count of 0 still writes flag 1 and then 0, so it comes back as 0 rather than null.
        if (questionCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(questionCount)
        }
        dest.writeInt(position)
        dest.writeInt(if(isFinished) 1 else 0)
        dest.writeLong(id)
        dest.writeInt(if(isResumable) 1 else 0)
    }
}

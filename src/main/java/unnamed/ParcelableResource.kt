package unnamed

import android.os.Parcel
import android.os.Parcelable

// A file descriptor or content Uri handed to a request as a parcelable parameter.
class ParcelableResource(@JvmField val resource: Parcelable) : Parcelable {
    override fun describeContents(): Int = resource.describeContents()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(resource, flags)
    }
}

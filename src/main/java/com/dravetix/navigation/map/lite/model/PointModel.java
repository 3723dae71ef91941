/*
 * Parcelable value object for a place, passed between screens as an intent extra or a fragment
 * argument. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. Both enums travel as their ordinals, so reordering the constants of TypeMap or TypePoi
 * changes what an already-written parcel decodes to.
 */
package com.dravetix.navigation.map.lite.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A place: its name, address, city and coordinates, for the map SDK it came from. */
public class PointModel implements Parcelable {
    /**
     * This is set only through the constructor. writeToParcel calls ordinal on it, so it must not
     * be null when the point is parcelled.
     */
    private TypeMap typeMap;
    /**
     * Defaults to POINT, so a point whose type was never set still parcels.
     */
    private TypePoi typePoi = TypePoi.POINT;
    private String name;
    private String address;
    private String city;
    private String adcode;
    private double latitude;
    private double longitude;

    public PointModel(TypeMap typeMap) {
        this.typeMap = typeMap;
    }

    protected PointModel(Parcel in) {
        // Each ordinal is used as an index into values(), so it must fit the enum as now declared
        // or the read throws.
        typeMap = TypeMap.values()[in.readInt()];
        typePoi = TypePoi.values()[in.readInt()];
        // The strings may be null; Parcel's writeString and readString carry null through.
        name = in.readString();
        address = in.readString();
        city = in.readString();
        adcode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<PointModel> CREATOR = new Creator<PointModel>() {
        @Override
        public PointModel createFromParcel(Parcel in) {
            return new PointModel(in);
        }

        @Override
        public PointModel[] newArray(int size) {
            return new PointModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly: two ints, then four strings,
        // then two doubles.
        dest.writeInt(typeMap.ordinal());
        dest.writeInt(typePoi.ordinal());
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(adcode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so describeContents reports no special objects.
        return 0;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public void setTypePoi(TypePoi typePoi) {
        this.typePoi = typePoi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

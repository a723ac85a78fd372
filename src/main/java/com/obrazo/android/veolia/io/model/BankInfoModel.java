/*
 * Carries a customer's bank and direct-debit mandate details, which Gson fills from the JSON keys
 * and which move between Android components as a Parcelable. writeToParcel writes the nine strings
 * in a fixed order, the Parcel constructor reads them back in that same order, and CREATOR calls
 * that constructor on the receiving side.
 */
package com.obrazo.android.veolia.io.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BankInfoModel implements Parcelable {

    @SerializedName(value = "CodeBic")
    public String bic;
    @SerializedName(value = "CodeIban")
    public String iban;
    @SerializedName(value = "Domiciliation")
    public String address;
    @SerializedName(value = "NumeroAbonnement")
    public String subscriptionNumber;
    @SerializedName(value = "NumeroRum")
    public String rumNumber;
    @SerializedName(value = "NumeroSequenceRum")
    public String sequenceRumNumber;
    @SerializedName(value = "Titulaire")
    public String name;
    @SerializedName(value = "CodeIcsSociete")
    public String icsCode;
    @SerializedName(value = "NomSociete")
    public String icsName;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one keeps plain construction available.
     */
    public BankInfoModel() {}
    /**
     * Reads must mirror writeToParcel field for field. Adding, removing or reordering a field on
     * only one side would shift every later string.
     */
    public BankInfoModel(Parcel in) {
        bic = in.readString();
        iban = in.readString();
        address = in.readString();
        subscriptionNumber = in.readString();
        rumNumber = in.readString();
        sequenceRumNumber = in.readString();
        name = in.readString();
        icsCode = in.readString();
        icsName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bic);
        dest.writeString(iban);
        dest.writeString(address);
        dest.writeString(subscriptionNumber);
        dest.writeString(rumNumber);
        dest.writeString(sequenceRumNumber);
        dest.writeString(name);
        dest.writeString(icsCode);
        dest.writeString(icsName);
    }

    /**
     * Android finds this public static CREATOR by its name to rebuild instances from a parcel.
     */
    public static final Creator<BankInfoModel> CREATOR = new Creator<BankInfoModel>() {
        @Override
        public BankInfoModel createFromParcel(Parcel in) {
            return new BankInfoModel(in);
        }

        @Override
        public BankInfoModel[] newArray(int size) {
            return new BankInfoModel[size];
        }
    };
}

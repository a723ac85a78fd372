/*
 * Parses the list of subscriptions under Result.AbonnementSimples. Each AbonnementSimplifie
 * carries an address, city code, holder name, state and several flags. AbonnementSimplifie is also
 * Parcelable so it can move between Android components, but its parcel form keeps only part of the
 * data: five strings and two booleans, written and read back in the same order.
 */
package com.obrazo.android.veolia.io.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrazo.android.veolia.io.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractResponse extends BaseResponse {
    @SerializedName(value = "Result")
    public Result result;

    static public class Result {
        @SerializedName(value = "AbonnementSimples")
        public List<AbonnementSimplifie> subscriptions;

        static public class AbonnementSimplifie implements Parcelable {
            @SerializedName(value = "NumeroAbonnement")
            public String subscriptionNumber;

            @SerializedName(value = "Adresse")
            public String address;

            @SerializedName(value = "CodePostal")
            public String postCode;

            @SerializedName(value = "Commune")
            public String city;

            /**
             * Builds two lines, the address and then the post code and city. For address "A", post
             * code "P" and city "C" it returns "A\nP C", and any null part prints as the text
             * null.
             */
            public String formatAddress() {
                return String.format("%s\n%s %s", address, postCode, city);
            }

            @SerializedName(value = "CodeCommune")
            public int cityCode;

            @SerializedName(value = "NomTitulaireConcession")
            public String name;

            @SerializedName(value = "Etat")
            public String state;

            @SerializedName(value = "IndicateurTeleReleve")
            public boolean statementIndicator;

            @SerializedName(value = "isResilie")
            public boolean isTerminated;

            @SerializedName(value = "Efacture")
            public boolean eInvoiceEnable;

            @SerializedName(value = "isResiliable")
            public boolean isResiliable;

            @SerializedName(value = "isResiliableLibelle")
            public String resiliableLabel;

            /**
             * Reads in the exact order writeToParcel writes. cityCode, name, statementIndicator,
             * eInvoiceEnable and resiliableLabel are not in the parcel, so they come back as 0,
             * null or false.
             */
            public AbonnementSimplifie(Parcel in) {
                subscriptionNumber = in.readString();
                address = in.readString();
                postCode = in.readString();
                city = in.readString();
                state = in.readString();
                isTerminated = in.readInt() == 1;
                isResiliable = in.readInt() == 1;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(subscriptionNumber);
                dest.writeString(address);
                dest.writeString(postCode);
                dest.writeString(city);
                dest.writeString(state);
                // Each flag is written as an int, 1 for true and 0 for false, which the
                // constructor turns back into a boolean with == 1.
                dest.writeInt(isTerminated ? 1 : 0);
                dest.writeInt(isResiliable ? 1 : 0);
            }

            /**
             * Android finds this public static CREATOR by its name to rebuild subscriptions from a
             * parcel.
             */
            public static final Creator<AbonnementSimplifie> CREATOR = new Creator<AbonnementSimplifie>() {
                @Override
                public AbonnementSimplifie createFromParcel(Parcel in) {
                    return new AbonnementSimplifie(in);
                }

                @Override
                public AbonnementSimplifie[] newArray(int size) {
                    return new AbonnementSimplifie[size];
                }
            };
        }
    }
}

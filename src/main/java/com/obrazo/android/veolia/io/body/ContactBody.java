/*
 * Gson request body for a contact message, in two shapes. One carries only a contract number and a
 * message. The other carries a full identity and address, a captcha, an optional attachment with
 * its type, and a reason code. Any field the chosen constructor does not set stays null.
 */
package com.obrazo.android.veolia.io.body;

import com.google.gson.annotations.SerializedName;

public class ContactBody {
    @SerializedName("contrat")
    private String contractNumber;
    @SerializedName("Message")
    private String message;
    @SerializedName("Nom")
    private String name;
    @SerializedName("Prenom")
    private String firstname;
    @SerializedName("Adresse")
    private String address;
    @SerializedName("Commune")
    private String city;
    @SerializedName("Telephone")
    private String phone;
    @SerializedName("Numero")
    private String number;
    @SerializedName("Email")
    private String email;
    @SerializedName("CaptCha")
    private String captcha;
    @SerializedName("TypePj")
    private String attachmentType;
    @SerializedName("Pj")
    private String attachment;
    @SerializedName("Motif")
    private String reasonCode;

    /**
     * Short form: every other field stays null. With Gson's default null handling, the JSON then
     * holds only contrat and Message.
     */
    public ContactBody(String contractNumber, String message) {
        this.contractNumber = contractNumber;
        this.message = message;
    }

    /**
     * Long form: contractNumber stays null, so contrat is left out unless Gson is configured to
     * write nulls.
     */
    public ContactBody(String name, String firstname, String address, String city, String phone, String number, String email, String message, String captcha, String attachmentType, String attachment, String reasonCode) {
        this.name = name;
        this.firstname = firstname;
        this.address = address;
        this.city = city;
        this.phone = phone;
        this.number = number;
        this.email = email;
        this.message = message;
        this.captcha = captcha;
        this.attachmentType = attachmentType;
        this.attachment = attachment;
        this.reasonCode = reasonCode;
    }
}

// Stand-in for the Obsalio push SDK's user: the id the app's user is known by, and the profile the old sign-up
// and login screens hand it (phone, name, date of birth).
package com.obsalio;

public class ObsalioUser {
    private String userId;
    private String msisdn;
    private String name;
    private String surname;
    private java.util.Date dateOfBirth;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setDateOfBirth(java.util.Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}

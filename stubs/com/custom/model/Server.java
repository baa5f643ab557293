/*
 * Stand-in for the maker's VPN server model (com.custom.model, not served): the server description
 * that ServerResponseHandler reads with Gson from the "data" string of the server's answer,
 * {model, country, userId, password}, where model is the Base64 of an OpenVPN config text. Only the
 * getters ServerConnector calls.
 */
package com.custom.model;

public class Server {
    private String model;
    private String country;
    private String userId;
    private String password;

    public String getModel() {
        return model;
    }

    public String getCountry() {
        return country;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}

/*
 * Builds every server URL by appending a path to ROOT. ROOT is read once, when the class loads,
 * from the system property, with the built-in default used when the property is unset. Changing
 * the property later has no effect.
 */
package com.melsatra.bowen.net;

/**
 * Server addresses. Every URL hangs off one root, read from the system property "bowen.server"
 * (default: the clinic's server).
 */
public class BaseApi {
    /**
     * Every path below is appended with no separator, so a value given through the property must
     * end with "/".
     */
    public static final String ROOT = System.getProperty("bowen.server", "http://203.0.113.10:8061/");
    public static final String ROOT_IMG = ROOT + "upload/";
    public static final String ROOT_IMG2 = ROOT + "upload/user/";

    public static final String URL_LOGIN = ROOT + "consult/login";
    public static final String URL_PLANLIST = ROOT + "consultScheduling/list";
    public static final String URL_PLANRECORD = ROOT + "userReservation/selectUsUser";
    public static final String URL_MSGRETURELIST = ROOT + "consultMessage/list";
    public static final String URL_ADDMSG = ROOT + "consultMessage/add";
    public static final String URL_DELMSG = ROOT + "consultMessage/delete";
    public static final String URL_CHANGEMSG = ROOT + "consultMessage/setDefault";
    public static final String URL_PINGJIALIST = ROOT + "consultEvaluate/list";

    /**
     * Page size for list requests.
     */
    public static final int PAGE_SIZE_INT_10 = 10;
}

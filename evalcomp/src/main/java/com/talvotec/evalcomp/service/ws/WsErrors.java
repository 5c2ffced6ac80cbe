/*
 * Maps the integer status codes of the web service layer to the text of their constant names. Zero
 * means success, and the codes from -1 to -21 and from 1 to 11 each name a different failure; the
 * two ranges share no value. The lookup table is built on the first call to getError, and every
 * later lookup runs under the same class lock.
 */
package com.talvotec.evalcomp.service.ws;

import java.util.Hashtable;
import java.util.Map;

public class WsErrors {
    // ------------------------------------------------------------------------------------
    // Error Codes
    // ------------------------------------------------------------------------------------
    public static final int WS_OK       = 0;

    /**
     * The negative codes run without gaps from -1 down to -21. A new code here should take the
     * next free value and get a matching entry in initErrorMap, or getError reports it as unknown.
     */
    public static final int ERROR_GENERAL               = -1;
    public static final int ERROR_NAME_CAMPAIGN         = -2;
    public static final int ERROR_EVALUATEUR            = -3;
    public static final int ERROR_GROUP                 = -4;
    public static final int ERROR_URL_DECODING          = -5;
    public static final int ERROR_UNDEFINED             = -6;
    public static final int ERROR_PLANREF_MISSING       = -7;
    public static final int ERROR_UNKNOWN_COMMAND       = -8;
    public static final int ERROR_PLAN_ID               = -9;
    public static final int ERROR_PARSING               = -10;
    public static final int ERROR_REFERENTIEL_ID        = -11;
    public static final int ERROR_ENTITY                = -12;
    public static final int ERROR_CAMPAIGN_CREATOR      = -13;
    public static final int ERROR_CAMPAIGN_ID           = -14;
    public static final int ERROR_SCENARIO_EVALUATION_UUID = -15;
    public static final int ERROR_ROLE                  = -16;
    public static final int ERROR_EVALUATION_SUBJECT    = -17;
    public static final int ERROR_EXAMEN_ID             = -18;
    public static final int ERROR_NOT_ALLOWED           = -19;
    public static final int ERROR_PROPERTY_ID           = -20;
    public static final int ERROR_METHOD_EVALUATION_ID  = -21;

    /**
     * The positive codes form a separate range. Here 1 and -1 are different keys, so
     * ERROR_SCENARIODEFINITION and ERROR_GENERAL never collide.
     */
    public static final int ERROR_SCENARIODEFINITION     = 1;
    public static final int ERROR_ENTITYDEFINITION      = 2;
    public static final int ERROR_EVALUATIONSUBJECT     = 3;
    public static final int ERROR_DATE                  = 4;
    public static final int ERROR_EDEF_ES               = 5;
    public static final int ERROR_DATE_DEADLINES        = 6;
    public static final int ERROR_STATE                 = 7;
    public static final int ERROR_METHODEVALUATION      = 8;
    public static final int ERROR_PLAN                  = 9;
    public static final int ERROR_PARAMETER             = 10;
    public static final int ERROR_RESSOURCE_NOT_FOUND   = 11;


    // ------------------------------------------------------------------------------------
    // Error Mapping
    // ------------------------------------------------------------------------------------
    static Map<Integer, String> table;

    /**
     * Replaces the table with a new Hashtable holding one entry per constant above. Each key is
     * the autoboxed code and each value is the constant's own name. It is called only from
     * getError while the class lock is held.
     */
    private static void initErrorMap() {
        table = new Hashtable<>();
        table.put(WS_OK,                    "WS_OK");
        table.put(ERROR_GENERAL,            "ERROR_GENERAL");
        table.put(ERROR_NAME_CAMPAIGN,  "ERROR_NAME_CAMPAIGN");
        table.put(ERROR_EVALUATEUR,     "ERROR_EVALUATEUR");
        table.put(ERROR_GROUP,          "ERROR_GROUP");
        table.put(ERROR_URL_DECODING,   "ERROR_URL_DECODING");
        table.put(ERROR_UNDEFINED,      "ERROR_UNDEFINED");
        table.put(ERROR_PLANREF_MISSING,    "ERROR_PLANREF_MISSING");
        table.put(ERROR_UNKNOWN_COMMAND,    "ERROR_UNKNOWN_COMMAND");
        table.put(ERROR_PLAN_ID,            "ERROR_PLAN_ID");
        table.put(ERROR_PARSING,            "ERROR_PARSING");
        table.put(ERROR_REFERENTIEL_ID,     "ERROR_REFERENTIEL_ID");
        table.put(ERROR_ENTITY,             "ERROR_ENTITY");
        table.put(ERROR_CAMPAIGN_CREATOR,   "ERROR_CAMPAIGN_CREATOR");
        table.put(ERROR_CAMPAIGN_ID,        "ERROR_CAMPAIGN_ID");
        table.put(ERROR_SCENARIO_EVALUATION_UUID,   "ERROR_SCENARIO_EVALUATION_UUID");
        table.put(ERROR_ROLE,               "ERROR_ROLE");
        table.put(ERROR_EVALUATION_SUBJECT, "ERROR_EVALUATION_SUBJECT");
        table.put(ERROR_EXAMEN_ID,          "ERROR_EXAMEN_ID");
        table.put(ERROR_NOT_ALLOWED,        "ERROR_NOT_ALLOWED");
        table.put(ERROR_PROPERTY_ID,        "ERROR_PROPERTY_ID");
        table.put(ERROR_METHOD_EVALUATION_ID, "ERROR_METHOD_EVALUATION_ID");

        // The positive codes are added to the same map as the negative ones, so one lookup in
        // getError covers both ranges.
        table.put(ERROR_SCENARIODEFINITION,"ERROR_SCENARIODEFINITION");
        table.put(ERROR_ENTITYDEFINITION,"ERROR_ENTITYDEFINITION");
        table.put(ERROR_EVALUATIONSUBJECT,"ERROR_EVALUATIONSUBJECT");
        table.put(ERROR_DATE,"ERROR_DATE");
        table.put(ERROR_EDEF_ES,"ERROR_EDEF_ES");
        table.put(ERROR_DATE_DEADLINES,"ERROR_DATE_DEADLINES");
        table.put(ERROR_STATE,"ERROR_STATE");
        table.put(ERROR_METHODEVALUATION,"ERROR_METHODEVALUATION");
        table.put(ERROR_PLAN,"ERROR_PLAN");
        table.put(ERROR_PARAMETER,"ERROR_PARAMETER");
        table.put(ERROR_RESSOURCE_NOT_FOUND,"ERROR_RESSOURCE_NOT_FOUND");
    }


    public static synchronized String getError(Integer i) { 
	   // The check and the build happen inside the synchronized method, so concurrent first calls
	   // cannot build the table twice or read it half filled.
	   if (table == null) {
		    initErrorMap();
		}
        // Hashtable rejects null keys, so a null argument ends in a NullPointerException here
        // instead of returning the fallback text.
        if (table.containsKey(i)) {
	        return table.get(i);
	    } else {
	        // Any code without an entry, such as 12 or -22, gets this fixed text. For example,
	        // getError(-3) returns "ERROR_EVALUATEUR", while getError(12) returns this string.
	        return "ERROR_UNKNOW_ERROR_CODE";
	    }
    }

}

package com.talvotec.evalcomp.domain;

/**
 * A notification kept for a user on the server side.
 */
public class Notification extends EObject {
}

/*
 * Declares an EObject subtype with no members of its own.
 */
package com.talvotec.evalcomp.domain.service;

import com.talvotec.evalcomp.domain.EObject;

public class Service extends EObject {
}

/*
 * Declares an EObject subtype with no members of its own.
 */
package com.talvotec.evalcomp.domain.plan;

import com.talvotec.evalcomp.domain.EObject;

public class SubscribeRestriction extends EObject {
}

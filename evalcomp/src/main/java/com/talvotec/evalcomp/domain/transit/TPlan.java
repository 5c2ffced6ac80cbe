/*
 * An empty subclass of EObject that adds no fields or behaviour of its own.
 */
package com.talvotec.evalcomp.domain.transit;

import com.talvotec.evalcomp.domain.EObject;

public class TPlan extends EObject {
}

/*
 * Declares an EObject subtype with no members of its own.
 */
package com.talvotec.evalcomp.domain.examen;

import com.talvotec.evalcomp.domain.EObject;

public class ExamenInstance extends EObject {
}

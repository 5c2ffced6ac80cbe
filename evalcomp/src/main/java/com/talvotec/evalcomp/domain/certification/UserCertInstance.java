package com.talvotec.evalcomp.domain.certification;

import com.talvotec.evalcomp.domain.EObject;

/**
 * The certification of one user within a certification scenario instance.
 */
public class UserCertInstance extends EObject {
}

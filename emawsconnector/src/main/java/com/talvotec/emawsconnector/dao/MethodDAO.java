/*
 * Fetches every MethodEval from the service with the connector login; the reply is requested as a
 * raw ArrayList, which carries no element type.
 */
package com.talvotec.emawsconnector.dao;

import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.MethodEval;

import java.util.ArrayList;
import java.util.List;

public class MethodDAO {

	EmaWSConnector emaWSConnector;
	
	public MethodDAO(EmaWSConnector emaWSConnector) {
		super();
		this.emaWSConnector=emaWSConnector;
	}

	public List<MethodEval> getAllMethodEvals(){
		return emaWSConnector.read("method/getAllMethodEvals?login="+emaWSConnector.getLogin(), ArrayList.class);
	}
	
}

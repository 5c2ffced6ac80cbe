/*
 * Lists all scenarios from the service as TransitProcessDefinition items, sending the connector
 * login; the raw ArrayList reply type carries no element type.
 */
package com.talvotec.emawsconnector.dao;

import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.transit.TransitProcessDefinition;

import java.util.ArrayList;
import java.util.List;

public class WorkFlowDAO {

	EmaWSConnector emaWSConnector;

	public WorkFlowDAO(EmaWSConnector emaWSConnector) {
		super();
		this.emaWSConnector = emaWSConnector;
	}

	public List<TransitProcessDefinition> getAllScenarios() {
		return emaWSConnector.read("scenario/getAll?login=" + emaWSConnector.getLogin(), ArrayList.class);
	}
}

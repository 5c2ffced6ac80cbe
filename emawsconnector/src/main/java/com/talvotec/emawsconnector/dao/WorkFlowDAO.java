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
		List<TransitProcessDefinition> result = new ArrayList<TransitProcessDefinition>();
		// Only the raw ArrayList class reaches read, so the element type is not part of the
		// conversion.
		result = emaWSConnector.read("scenario/getAll?login=" + emaWSConnector.getLogin(), result.getClass());
		return result;
	}
}

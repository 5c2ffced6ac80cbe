/*
 * Lists the evaluation methods by delegating to a MethodDAO created over the connector, with no
 * filtering or error handling here.
 */
package com.talvotec.emawsconnector.manager;

import com.talvotec.emawsconnector.dao.MethodDAO;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.MethodEval;

import java.util.List;

public class MethodManager {
    MethodDAO methodEvalDao;

    public MethodManager(EmaWSConnector emaWSConnector )
    {
        methodEvalDao = new MethodDAO( emaWSConnector );
    }

    public List<MethodEval> getAllMethodEvals()
    {
        return methodEvalDao.getAllMethodEvals();
    }
}

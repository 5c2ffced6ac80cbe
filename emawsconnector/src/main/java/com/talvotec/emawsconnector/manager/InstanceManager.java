package com.talvotec.emawsconnector.manager;

import com.talvotec.emawsconnector.dao.TodoDAO;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.definition.EvaluationDefinition;
import com.talvotec.evalcomp.domain.transit.ContextRef;
import com.talvotec.evalcomp.domain.transit.Todo;

import java.util.List;
import java.util.Set;

public class InstanceManager {
    TodoDAO todoDao;

    public InstanceManager(EmaWSConnector emaWSConnector)
    {
        todoDao = new TodoDAO( emaWSConnector );
    }

    public List<Todo> getTodos() {
        return todoDao.getTodos();
    }

    public List<Todo> getTodoED( EvaluationDefinition ed )
    {
        return todoDao.getTodoED( ed );
    }

    /**
     * Returns a Set, so results carry no order tied to idsED.
     */
    public Set<ContextRef> getTodoEDs( List<Long> idsED)
    {
        return todoDao.getTodoEDs( idsED );
    }
}

package com.soltaro.peixun.peixun.activity;

import com.soltaro.peixun.peixun.bean.DBErrorBean;
import com.soltaro.peixun.peixun.utils.db_greenDao.EasyErrorDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 易错题: the questions the user answered wrong, each once (its latest wrong answer), those
 * answered wrong most often first.
 */
public class EasyErrorActivity extends ErrorSetActivity {

    @Override
    protected List<DBErrorBean> loadErrors() {
        // LinkedHashMap keeps questions in the order queryAll first returns them, which the stable
        // sort below relies on.
        Map<String, List<DBErrorBean>> byQuestion = new LinkedHashMap<>();
        for (DBErrorBean error : EasyErrorDao.queryAll(userId)) {
            byQuestion.computeIfAbsent(error.getId(), id -> new ArrayList<>()).add(error);
        }
        List<List<DBErrorBean>> questions = new ArrayList<>(byQuestion.values());
        // A stable sort: questions wrong equally often keep the order they were first got wrong.
        questions.sort((a, b) -> b.size() - a.size());
        List<DBErrorBean> list = new ArrayList<>();
        for (List<DBErrorBean> records : questions) {
            // The record shown for each question is its last one in query order.
            list.add(records.get(records.size() - 1));
        }
        return list;
    }

    @Override
    protected String titleText() {
        return "易错题";
    }
}

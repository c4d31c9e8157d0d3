/*
 * Callbacks through which the presenter delivers a non-empty phrase list or reports that none
 * could be obtained.
 */
package com.peltenia.ptphoto.phrase;

import com.elvetor.ad.utils.BaseView;
import com.peltenia.ptphoto.data.model.bean.PhraseBean;

import java.util.List;

public interface PhraseView extends BaseView {
    void getPhrasesSuccess(List<PhraseBean> phraseBeans);

    /**
     * 失败
     */
    void getPhrasesFail();
}

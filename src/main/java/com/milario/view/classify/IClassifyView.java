/*
 * Declares the fragment callbacks that receive a classify result or its failure, plus a list of
 * hot search strings.
 */
package com.milario.view.classify;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.entity.ClassifyEntity;

import java.util.List;

public interface IClassifyView extends IBaseFragmentView {

  void getClassifySuccess(ClassifyEntity classifyBeans);

  void getClassifyFail();

  void searchHotResults(List<String> listBeans);
}

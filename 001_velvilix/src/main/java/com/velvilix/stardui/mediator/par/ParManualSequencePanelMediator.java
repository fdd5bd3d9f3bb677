/*
 * Drives a panel where analog channels are hand-assigned to line groups, each group holding up to
 * four phase slots (A, B, C, N). initData takes the ParWdgl5 passed in as data and fills two
 * lists: the groups from m_lineparameterSets and a pool of channels from getUnGroupedAnalogChn.
 * Selecting a group shows its phase count and slot names; phase buttons move the selected pool
 * channel into a slot of the group's wChnNo and put any previous occupant back in the pool. The
 * group data, the pool list model and the field texts are kept in step by hand in each handler, so
 * any new handler that edits wChnNo must also update the pool.
 */
package com.velvilix.stardui.mediator.par;

import com.velvilix.common.swing.model.list.CustomListModel;
import com.velvilix.puremvc.java.mediator.Mmediator;
import com.velvilix.stardfile.parser.model.par.ParAnalogChn;
import com.velvilix.stardfile.parser.model.par.ParLineParameter;
import com.velvilix.stardfile.parser.model.par.ParWdgl5;
import com.velvilix.stardui.view.par.ParManualSequencePanel;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * 
 * 手动排序Panel的Mediator
 * 
 *
 */
public class ParManualSequencePanelMediator extends Mmediator<ParManualSequencePanel> {

    /**
     * Shared by every handler below; it is assigned in initData, so initData must run before any
     * listener fires.
     */
    ParWdgl5 parWdgl5;

    @Override
    public void initData() {
        // Precondition: the mediator's data must be a ParWdgl5, otherwise this cast throws
        // ClassCastException.
        parWdgl5 = (ParWdgl5) getData();
        initMInterface(parWdgl5);
    }

    public void initMInterface(ParWdgl5 tempParWdgl5) {
        // Both lists are rebuilt from the shared parWdgl5 field, with groups in the same order as
        // m_lineparameterSets.
        DefaultListModel listModel = new DefaultListModel();
        for (ParLineParameter parLineParam : parWdgl5.m_lineparameterSets) {
            listModel.addElement(parLineParam);
        }
        getMViewComponent().groupList.setModel(listModel);

        DefaultListModel analogListModel = new DefaultListModel();
        // The second list acts as the pool of unassigned channels; phaseBtnClick takes channels
        // from it and returns replaced ones to it.
        for (ParAnalogChn parAnalogChn : parWdgl5.getUnGroupedAnalogChn()) {
            analogListModel.addElement(parAnalogChn);
        }
        getMViewComponent().analogList.setModel(analogListModel);
    }

    @Override
    public void initMediator() {
    }

    /**
     * 清除分相的模拟量显示
     */
    public void clearField() {
        // Only the displayed names are cleared; callers must reset wChnNo themselves when the
        // assignment should go too.
        getMViewComponent().phaseAField.setText("");
        getMViewComponent().phaseBField.setText("");
        getMViewComponent().phaseCField.setText("");
        getMViewComponent().phaseNField.setText("");
    }

    /**
     * 选择分组分类
     * @param clickPhaseNum
     */
    public void phaseNumBtnClick(int clickPhaseNum) {
        // Stores the chosen phase count on the selected group and enables the matching slots. For
        // example, 3 enables A, B and C and disables N. Values outside 1 to 4 are stored but leave
        // the enabled state as it was.
        ParLineParameter tempParLine = getMViewComponent().groupList.getSelectedValue();
        if (tempParLine == null) {
            JOptionPane.showMessageDialog(null, "请先选择需要配置的分组");
            return;
        }
        // Written before the enable step so the count stays with the group; reselecting the group
        // replays it through the selection listener.
        tempParLine.chPhaseNum = clickPhaseNum;
        if (clickPhaseNum == 1) {
            getMViewComponent().phaseABtn.setEnabled(true);
            getMViewComponent().phaseAField.setEnabled(true);

            getMViewComponent().phaseBBtn.setEnabled(false);
            getMViewComponent().phaseBField.setEnabled(false);

            getMViewComponent().phaseCBtn.setEnabled(false);
            getMViewComponent().phaseCField.setEnabled(false);

            getMViewComponent().phaseNBtn.setEnabled(false);
            getMViewComponent().phaseNField.setEnabled(false);

        } else if (clickPhaseNum == 2) {
            // A two-phase group uses slots A and C, leaving B and N disabled.
            getMViewComponent().phaseABtn.setEnabled(true);
            getMViewComponent().phaseAField.setEnabled(true);

            getMViewComponent().phaseBBtn.setEnabled(false);
            getMViewComponent().phaseBField.setEnabled(false);

            getMViewComponent().phaseCBtn.setEnabled(true);
            getMViewComponent().phaseCField.setEnabled(true);

            getMViewComponent().phaseNBtn.setEnabled(false);
            getMViewComponent().phaseNField.setEnabled(false);

        } else if (clickPhaseNum == 3) {
            getMViewComponent().phaseABtn.setEnabled(true);
            getMViewComponent().phaseAField.setEnabled(true);

            getMViewComponent().phaseBBtn.setEnabled(true);
            getMViewComponent().phaseBField.setEnabled(true);

            getMViewComponent().phaseCBtn.setEnabled(true);
            getMViewComponent().phaseCField.setEnabled(true);

            getMViewComponent().phaseNBtn.setEnabled(false);
            getMViewComponent().phaseNField.setEnabled(false);

        } else if (clickPhaseNum == 4) {
            getMViewComponent().phaseABtn.setEnabled(true);
            getMViewComponent().phaseAField.setEnabled(true);

            getMViewComponent().phaseBBtn.setEnabled(true);
            getMViewComponent().phaseBField.setEnabled(true);

            getMViewComponent().phaseCBtn.setEnabled(true);
            getMViewComponent().phaseCField.setEnabled(true);

            getMViewComponent().phaseNBtn.setEnabled(true);
            getMViewComponent().phaseNField.setEnabled(true);

        }
    }

    /**
     * 按当前分组类别，设置模拟量
     * @param clickPhaseNum
     */
    public void phaseBtnClick(int clickPhaseNum) {

        // clickPhaseNum is the slot index into wChnNo: 0 is A, 1 is B, 2 is C and 3 is N.
        ParLineParameter tempParLine = getMViewComponent().groupList.getSelectedValue();
        if (tempParLine == null) {
            JOptionPane.showMessageDialog(null, "请选择需要设置分组！");
            return;
        }
        ParAnalogChn tempAnalogChn = getMViewComponent().analogList.getSelectedValue();
        if (tempAnalogChn == null) {
            JOptionPane.showMessageDialog(null, "请选择需要设置模拟量！");
            return;
        }
        //当前设置项有值，将其添加到未分配列表
        if (tempParLine.wChnNo[clickPhaseNum] != 0) {
            ((DefaultListModel) getMViewComponent().analogList.getModel())
                    .addElement(parWdgl5.getParAnalogChnByWno(tempParLine.wChnNo[clickPhaseNum]));
        }

        // The index is read after the old occupant was appended at the end, so the position is
        // unaffected. After removal, the next channel slides into this row. For example, row 2 of
        // 5 leaves size 4 > 2, so row 2 stays selected. Removing the last row, row 4 of 5, leaves
        // size 4, which is not > 4, so nothing is selected.
        int selectRow = getMViewComponent().analogList.getSelectedIndex();

        ((DefaultListModel) getMViewComponent().analogList.getModel()).removeElement(tempAnalogChn);

        if (((DefaultListModel) getMViewComponent().analogList.getModel()).size() > selectRow) {
            getMViewComponent().analogList.setSelectedIndex(selectRow);
        }

        // The slot stores the channel's wNo; a value of 0 is treated elsewhere in this class as an
        // empty slot.
        tempParLine.wChnNo[clickPhaseNum] = tempAnalogChn.wNo;
        if (clickPhaseNum == 0) {
            getMViewComponent().phaseAField.setText(tempAnalogChn.chName);
        } else if (clickPhaseNum == 1) {
            getMViewComponent().phaseBField.setText(tempAnalogChn.chName);
        } else if (clickPhaseNum == 2) {
            getMViewComponent().phaseCField.setText(tempAnalogChn.chName);
        } else if (clickPhaseNum == 3) {
            getMViewComponent().phaseNField.setText(tempAnalogChn.chName);
        }
    }

    /**
     * 根据分组，设置当前界面
     * @param tempParLineParam
     */
    public void intMInterface(ParLineParameter tempParLineParam) {
        // A null group arrives when the list selection is cleared, for example after the selected
        // group is removed from the list model.
        if (tempParLineParam == null) {
            getMViewComponent().phaseAField.setText("");
            getMViewComponent().phaseBField.setText("");
            getMViewComponent().phaseCField.setText("");
            getMViewComponent().phaseNField.setText("");
            return;
        }
        // Calling setSelected on a radio button does not fire its ActionListener, so the enable
        // state is applied separately by the selection listener's call to phaseNumBtnClick.
        if (tempParLineParam.chPhaseNum == 1) {
            getMViewComponent().oneRadioButton.setSelected(true);
        } else if (tempParLineParam.chPhaseNum == 2) {
            getMViewComponent().twoRadioButton.setSelected(true);
        } else if (tempParLineParam.chPhaseNum == 3) {
            getMViewComponent().threeRadioButton.setSelected(true);
        } else if (tempParLineParam.chPhaseNum == 4) {
            getMViewComponent().fourRadioButton.setSelected(true);
        }
        // Slot lookups that find no channel show an empty field rather than a stale name.
        ParAnalogChn aChn = parWdgl5.getParAnalogChnByWno(tempParLineParam.wChnNo[0]);
        getMViewComponent().phaseAField.setText(aChn == null ? "" : aChn.chName);
        ParAnalogChn bChn = parWdgl5.getParAnalogChnByWno(tempParLineParam.wChnNo[1]);
        getMViewComponent().phaseBField.setText(bChn == null ? "" : bChn.chName);
        ParAnalogChn cChn = parWdgl5.getParAnalogChnByWno(tempParLineParam.wChnNo[2]);
        getMViewComponent().phaseCField.setText(cChn == null ? "" : cChn.chName);
        ParAnalogChn nChn = parWdgl5.getParAnalogChnByWno(tempParLineParam.wChnNo[3]);
        getMViewComponent().phaseNField.setText(nChn == null ? "" : nChn.chName);
    }

    @Override
    public void initListener() {
        // The group list selection drives the whole right-hand side: slot names, radio button and
        // enabled slots.
        getMViewComponent().groupList.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Events that are still adjusting are skipped so the panel refreshes once per
                // finished selection change.
                if (!e.getValueIsAdjusting()) {
                    intMInterface(getMViewComponent().groupList.getSelectedValue());
                    // phaseNumBtnClick also writes chPhaseNum back; here it writes the group's own
                    // value, so the data does not change.
                    if (getMViewComponent().groupList.getSelectedValue() != null) {
                        // 选择分组分类
                        phaseNumBtnClick(getMViewComponent().groupList.getSelectedValue().chPhaseNum);
                    }
                }
            }
        });
        // 简单删除创建的分组
        getMViewComponent().deleteNewGroupBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Deletion updates the data first, then the pool, then removes the list row.
                // Removing the row clears the selection, which makes the listener blank the phase
                // fields.
                ParLineParameter parLineParam = getMViewComponent().groupList.getSelectedValue();
                if (parLineParam == null) {
                    return;
                }
                parWdgl5.m_lineparameterSets.remove(parLineParam);
                // wLineNum is kept in step with the list by pairing this decrement with the
                // increment in the add handler.
                parWdgl5.m_sysconfig.wLineNum--;
                // Each non-empty slot whose channel is still found goes back to the pool, so
                // deleting a group loses no channels.
                for (int i = 0; i < parLineParam.wChnNo.length; i++) {
                    if (parLineParam.wChnNo[i] != 0) {
                        ParAnalogChn parAnalogChn = parWdgl5.getParAnalogChnByWno(parLineParam.wChnNo[i]);
                        if (parAnalogChn != null) {
                            ((DefaultListModel) getMViewComponent().analogList.getModel()).addElement(parAnalogChn);
                        }
                    }
                }
                ((DefaultListModel) getMViewComponent().groupList.getModel())
                        .removeElement(getMViewComponent().groupList.getSelectedValue());
            }
        });
        // 简单增加分组
        getMViewComponent().addNewGroupBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ParLineParameter parLineParam = new ParLineParameter();
                // The new number is one past the largest existing one. For example, a maximum of 7
                // gives wNo 8.
                parLineParam.wNo = parWdgl5.getMaxWno() + 1;
                parLineParam.chName = "新增线路";
                parLineParam.chPhaseNum = 4;
                parWdgl5.m_lineparameterSets.add(parLineParam);
                parWdgl5.m_sysconfig.wLineNum++;
                DefaultListModel tempDefaultListModel = (DefaultListModel) getMViewComponent().groupList.getModel();
                tempDefaultListModel.addElement(parLineParam);
                // 滚动到最后一个
                Rectangle rectangle = getMViewComponent().groupList.getCellBounds(tempDefaultListModel.getSize() - 1,
                        tempDefaultListModel.getSize() - 1);
                // The rectangle is the bounds of the row just appended, found as getSize() - 1, so
                // the new group scrolls into view.
                getMViewComponent().groupList.scrollRectToVisible(rectangle);
            }
        });
        // 以下为各种监听器

        getMViewComponent().phaseABtn.addActionListener(new ActionListener() {
            // Phase buttons A, B, C and N map to slot indexes 0 to 3 in phaseBtnClick.
            public void actionPerformed(ActionEvent e) {
                phaseBtnClick(0);
            }
        });
        getMViewComponent().phaseBBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                phaseBtnClick(1);
            }
        });
        getMViewComponent().phaseCBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                phaseBtnClick(2);
            }
        });
        getMViewComponent().phaseNBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                phaseBtnClick(3);
            }
        });
        // Radio buttons one to four pass phase counts 1 to 4 to phaseNumBtnClick.
        getMViewComponent().oneRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                phaseNumBtnClick(1);
            }
        });
        getMViewComponent().twoRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                phaseNumBtnClick(2);
            }
        });
        getMViewComponent().threeRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                phaseNumBtnClick(3);
            }
        });
        getMViewComponent().fourRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                phaseNumBtnClick(4);
            }
        });
        // 清空当前分组
        getMViewComponent().clearCurGroupBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clearing one group returns each occupied slot's channel to the pool and zeroes
                // every slot, but keeps the group and its phase count.
                ParLineParameter parLineParam = getMViewComponent().groupList.getSelectedValue();
                if (parLineParam == null) {
                    return;
                }
                for (int i = 0; i < parLineParam.wChnNo.length; i++) {
                    if (parLineParam.wChnNo[i] > 0) {
                        ParAnalogChn tempParAnalog = parWdgl5.getParAnalogChnByWno(parLineParam.wChnNo[i]);
                        ((DefaultListModel) getMViewComponent().analogList.getModel()).addElement(tempParAnalog);
                    }
                    parLineParam.wChnNo[i] = 0;
                }
                clearField();

            }
        });
        // 清空所有分组
        getMViewComponent().clearAllGroupBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clearing everything zeroes each slot of every group. The pool is then rebuilt
                // from the full channel set rather than by adding channels back one at a time,
                // which avoids duplicates of channels already in the pool.
                for (ParLineParameter tempParLine : parWdgl5.m_lineparameterSets) {
                    for (int i = 0; i < tempParLine.wChnNo.length; i++) {
                        tempParLine.wChnNo[i] = 0;
                    }
                }
                clearField();
                // The new model is built over m_analogSets, so after this the pool lists every
                // channel regardless of earlier grouping.
                CustomListModel<ParAnalogChn> tempListModel = new CustomListModel<ParAnalogChn>(parWdgl5.m_analogSets);
                getMViewComponent().analogList.setModel(tempListModel);
            }
        });
    }
}

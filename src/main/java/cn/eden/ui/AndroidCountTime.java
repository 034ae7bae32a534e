package cn.eden.ui;

import unnamed.TimerView;

/**
 * The countdown view; the game asks nothing of it.
 */
public class AndroidCountTime extends TimerView {
}

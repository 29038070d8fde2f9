package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class SwitchTask extends yf0 implements ye0 {
    public final byte worker;

    public SwitchTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte worker) {
        super(arity, receiver, owner, name, signature, flags);
        this.worker = worker;
    }

    @Override
    public final Object a() {
        // worker picks the action. Every case casts the receiver h to its own type, so a worker
        // paired with the wrong receiver throws ClassCastException.
        byte kind = this.worker;
        bo0 result = null;
        yk2 unitValue = yk2.a;
        Object reference = this.h;
        switch (kind) {
            case 0: {
                View view = (View) reference;
                int sdkVersion = Build.VERSION.SDK_INT;
                // p1.f runs only from API 30. The capture session is looked up only from API 29;
                // below that, or when no session exists, null is returned.
                if (sdkVersion >= 30) {
                    p1.f(view);
                }
                if (sdkVersion >= 29) {
                    ContentCaptureSession session = yb.a(view);
                    if (session != null) {
                        result = new bo0(session, view);
                    }
                }
                return result;
            }
            case 1: {
                return ((k92) reference).x0();
            }
            case 2: {
                rc0 manager = (rc0) reference;
                d61 targetNodes = manager.c;
                d61 eventNodes = manager.d;
                wc0 focusOwner = manager.a;
                ed0 activeTarget = focusOwner.f();
                cd0 inactive = cd0.Inactive;
                // If a target exists but its t flag is false, neither sweep runs. Both sets are
                // still cleared below.
                if (activeTarget == null) {
                    // Visit every occupied slot of the set and mark its node inactive.
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    // Each metadata long packs eight one-byte slot controls, and a control below
                    // 128 marks an occupied slot.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A group is skipped only when all eight of its bytes have the high
                            // bit set and the low bit clear.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                // This is 7 on the last group and 8 on every other. At lastGroup,
                                // ~0 >>> 31 is 1; earlier groups give a negative difference and 0.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // Slots map to elements in order: slot 3 of group 2 is element
                                    // (2 << 3) + 3 = 19.
                                    if ((slots & 0xFFL) < 128L) {
                                        ((nc0) elements[(group << 3) + slot]).U(inactive);
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group reads fewer than eight slots, so this ends
                                // the walk there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.t) {
                    if (targetNodes.c(activeTarget)) {
                        activeTarget.V0();
                    }
                    cd0 activeState = activeTarget.U0();
                    if (!activeTarget.g.t) {
                        sn0.b("visitAncestors called on an unattached node");
                    }
                    w31 node = activeTarget.g;
                    // Walks from the active target up through its ancestors. Only nodes carrying a
                    // 0x1400 kind bit are considered.
                    iu0 layoutNode = zi2.N(activeTarget);
                    int targetCount = 0;
                    while (layoutNode != null) {
                        if ((layoutNode.K.f.j & 0x1400) != 0) {
                            for (; node != null; node = node.k) {
                                int kindSet = node.i;
                                if ((kindSet & 0x1400) != 0) {
                                    if ((kindSet & 0x400) != 0) {
                                        // Each 0x400 node passed raises the count. Nodes seen
                                        // while the count is at most 1 get the target's own state;
                                        // later ones get ActiveParent.
                                        targetCount++;
                                    }
                                    if (node instanceof nc0 && eventNodes.c(node)) {
                                        if (targetCount <= 1) {
                                            ((nc0) node).U(activeState);
                                        } else {
                                            ((nc0) node).U(cd0.ActiveParent);
                                        }
                                        // Removing each updated node from the set leaves only the
                                        // unreached nodes for the sweep below.
                                        eventNodes.l(node);
                                    }
                                }
                            }
                        }
                        layoutNode = layoutNode.u();
                        x71 chain;
                        if (layoutNode != null && (chain = layoutNode.K) != null) {
                            node = chain.e;
                        } else {
                            node = null;
                        }
                    }
                    // Nodes still left in the set were not reached from the active target.
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xFFL) < 128L) {
                                        ((nc0) elements[(group << 3) + slot]).U(inactive);
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Calls focusOwner.c() when there is no focused target or when c_2 is in the
                // Inactive state.
                if (focusOwner.f() == null || focusOwner.c_2.U0() == inactive) {
                    focusOwner.c();
                }
                // Both sets are emptied and e is reset on every path, so each run starts from
                // empty sets.
                targetNodes.b();
                eventNodes.b();
                manager.e = false;
                return unitValue;
            }
            case 3: {
                return ed0.X0(((id0) reference).B);
            }
            case 4: {
                Context context = ((gc) reference).a;
                // getClass() throws NullPointerException on a null context before f50.N is
                // reached.
                context.getClass();
                return f50.N(context);
            }
            case 5: {
                ((AccountSyncViewModel) reference).refreshNow();
                return unitValue;
            }
            case 6: {
                ((AccountSyncViewModel) reference).refreshNow();
                return unitValue;
            }
            case 7: {
                return !((bo0) ((AccountSyncViewModel) reference).statusHolder.i).u();
            }
            case 8: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                cr0 refreshJob = viewModel.refreshJob;
                // Both jobs are cancelled before loggedIn is cleared and the state is set to
                // CONNECTING. The new job then replaces refreshJob.
                if (refreshJob != null) {
                    refreshJob.c(null);
                }
                cr0 reauthJob = viewModel.reauthJob;
                if (reauthJob != null) {
                    reauthJob.c(null);
                }
                viewModel.loggedIn = false;
                h42 uiState = viewModel.uiState;
                Object current;
                CalendarState calendarState;
                // Loops until h accepts the change against the value just read. After a failed h,
                // the state is reread and the copy is rebuilt.
                do {
                    current = uiState.getValue();
                    calendarState = (CalendarState) current;
                } while (!uiState.h(current,
                        CalendarState.copy(calendarState, null, true,
                                LoginForm.copy(calendarState.loginForm, null, null, false, "", null, false, null, 0, 135),
                                LoadState.CONNECTING, null, null, false, null, 963)));
                viewModel.refreshJob = m5.y(kn.v(viewModel), null, new ConnectCoroutine(viewModel, null, (byte) 1), 3);
                return unitValue;
            }
            case 9: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                viewModel.getClass();
                m5.y(kn.v(viewModel), iz.i, new StorageCoroutine(viewModel, null, (byte) 2), 2);
                AppLog.log('I', "login", "删除保存的密码", null);
                h42 uiState = viewModel.uiState;
                Object current;
                CalendarState calendarState;
                do {
                    current = uiState.getValue();
                    calendarState = (CalendarState) current;
                } while (!uiState.h(current,
                        CalendarState.copy(calendarState, null, false,
                                LoginForm.copy(calendarState.loginForm, null, "", false, null, null, false, null, 0, 253),
                                null, null, new UiMessage("已删除保存的密码"), false, null, 823)));
                return unitValue;
            }
            case 10: {
                ((AccountSyncViewModel) reference).refreshNow();
                return unitValue;
            }
            case 11: {
                ((AccountSyncViewModel) reference).refreshNow();
                return unitValue;
            }
            case 12: {
                AccountSyncViewModel accountSyncViewModel = (AccountSyncViewModel) reference;
                if (!accountSyncViewModel.loggedIn) {
                    accountSyncViewModel.refreshIfNeeded(true);
                } else {
                    accountSyncViewModel.ensureReauth();
                }
                return unitValue;
            }
            case 13: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                h42 uiState = viewModel.uiState;
                LoginForm form = ((CalendarState) uiState.getValue()).loginForm;
                ClassInfo captcha = form.captcha;
                String message;
                // The checks run in order, and the first failing one sets the message. For
                // example, a blank username is reported even when every other field is also
                // missing.
                if (h52.u0(form.username)) {
                    message = "请输入学号或工号";
                } else if (form.password.length() == 0) {
                    message = "请输入密码";
                } else if (captcha == null) {
                    message = "验证码还没加载出来";
                } else if (form.captchaLoading) {
                    message = "正在换一张验证码，稍等一下";
                } else if (h52.u0(form.captchaInput)) {
                    message = "请输入验证码";
                } else {
                    message = null;
                }
                if (message == null && captcha != null) {
                    cr0 refreshJob = viewModel.refreshJob;
                    // If refreshJob exists and b() is true, a repeated submit starts nothing and
                    // posts no message.
                    if (refreshJob == null || !refreshJob.b()) {
                        viewModel.refreshJob = m5.y(kn.v(viewModel), null,
                                new TaskCoroutine(viewModel, form, captcha, null, (byte) 0), 3);
                    }
                } else {
                    Object current;
                    CalendarState calendarState;
                    LoginForm currentForm;
                    // messageVersion goes up by one on each failure, so the same text shown twice
                    // still yields a different form value.
                    do {
                        current = uiState.getValue();
                        calendarState = (CalendarState) current;
                        currentForm = calendarState.loginForm;
                    } while (!uiState.h(current,
                            CalendarState.copy(calendarState, null, false,
                                    LoginForm.copy(currentForm, null, null, false, null, null, false, message,
                                            currentForm.messageVersion + 1, 63),
                                    null, null, null, false, null, 1015)));
                }
                return unitValue;
            }
            case 14: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                h42 uiState = viewModel.uiState;
                cr0 refreshJob = viewModel.refreshJob;
                // Acts only while refreshJob exists and b() is true; otherwise nothing changes.
                if (refreshJob != null && refreshJob.b()) {
                    cr0 runningJob = viewModel.refreshJob;
                    if (runningJob != null) {
                        runningJob.c(null);
                    }
                    AppLog.log('I', "login", "取消", null);
                    Object current;
                    CalendarState calendarState;
                    do {
                        current = uiState.getValue();
                        calendarState = (CalendarState) current;
                    } while (!uiState.h(current,
                            CalendarState.copy(calendarState, null, false,
                                    LoginForm.copy(calendarState.loginForm, null, null, false, null, null, false, null, 0, 191),
                                    LoadState.IDLE, null, null, false, null, 999)));
                    // needsReauth is read from the state just written, after the reset to IDLE.
                    if (((CalendarState) uiState.getValue()).needsReauth()) {
                        viewModel.ensureReauth();
                    }
                }
                return unitValue;
            }
            default: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                h42 uiState = viewModel.uiState;
                // When the account data is empty, nothing is cancelled or changed.
                if (!((CalendarState) uiState.getValue()).account.data.isEmpty()) {
                    cr0 refreshJob = viewModel.refreshJob;
                    if (refreshJob != null) {
                        refreshJob.c(null);
                    }
                    Object current;
                    CalendarState calendarState;
                    do {
                        current = uiState.getValue();
                        calendarState = (CalendarState) current;
                    } while (!uiState.h(current,
                            CalendarState.copy(calendarState, null, false,
                                    LoginForm.copy(calendarState.loginForm, null, null, false, "", null, false, null, 0, 183),
                                    LoadState.IDLE, null, null, false, null, 995)));
                }
                return unitValue;
            }
        }
    }
}

/*
 * Runs one AccountSyncViewModel action on the bound receiver, chosen by worker, and throws
 * IllegalStateException for kinds 0 to 4. Actions that change the UI first cancel jobs where
 * needed, then rewrite uiState in a compareAndSet retry loop that copies CalendarState and its
 * LoginForm. Some actions launch an AccountTask in the view model's scope and keep its Job in
 * refreshJob. Each action returns Unit, except kind 7, which returns reminderNeedsPermission()'s
 * result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The view model's login and sync actions as function references (CalendarPane builds them with
 * the view model as receiver). Kinds 0-4 are Compose UI's own references (content capture,
 * focus invalidation), copies of library code that no file of the project builds: their bodies wait in
 * SwitchTaskLibraryKinds, out of the build until their names are mapped.
 */
public final class SwitchTask extends FunctionReferenceImpl implements Function0 {
    /**
     * Set once in the constructor. Any value above 14 runs the default branch.
     */
    public final byte worker;

    /**
     * The first six arguments go straight to FunctionReferenceImpl, and receiver becomes the
     * this.receiver that invoke reads.
     */
    public SwitchTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte worker) {
        super(arity, receiver, owner, name, signature, flags);
        this.worker = worker;
    }

    @Override
    public final Object invoke() {
        // worker picks the action. Every case casts the receiver to its own type, so a worker
        // paired with the wrong receiver throws ClassCastException.
        byte kind = this.worker;
        Unit unitValue = Unit.INSTANCE;
        Object reference = this.receiver;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                throw new IllegalStateException("SwitchTask kind " + kind + " is a Compose UI reference");
            // Kinds 5, 6, 10 and 11 behave the same: each only calls refreshNow().
            case 5: {
                ((AccountSyncViewModel) reference).refreshNow();
                return unitValue;
            }
            case 6: {
                ((AccountSyncViewModel) reference).refreshNow();
                return unitValue;
            }
            case 7: {
                return ((AccountSyncViewModel) reference).reminderNeedsPermission();
            }
            case 8: {
                // Logout: both pending jobs are cancelled and loggedIn is cleared before the state
                // is rewritten with LoadState.CONNECTING.
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                Job refreshJob = viewModel.refreshJob;
                if (refreshJob != null) {
                    refreshJob.cancel(null);
                }
                Job reauthJob = viewModel.reauthJob;
                if (reauthJob != null) {
                    reauthJob.cancel(null);
                }
                viewModel.loggedIn = false;
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                CalendarState calendarState;
                // Loops until compareAndSet accepts the change against the value just read. After a failed compareAndSet,
                // the state is reread and the copy is rebuilt.
                do {
                    current = uiState.getValue();
                    calendarState = (CalendarState) current;
                } while (!uiState.compareAndSet(current,
                        CalendarState.copy(calendarState, null, true,
                                LoginForm.copy(calendarState.loginForm, null, null, false, "", null, false, null, 0, 135),
                                LoadState.CONNECTING, null, null, false, null, 963)));
                // The LOGOUT task is launched only after the state write, and its Job replaces the
                // cancelled refreshJob.
                viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AccountTask(viewModel, AccountTask.LOGOUT, null, null));
                return unitValue;
            }
            case 9: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                viewModel.getClass();
                // The FORGET_PASSWORD task runs on Dispatchers.IO and its Job is not stored, so
                // later cancels of refreshJob do not reach it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AccountTask(viewModel, AccountTask.FORGET_PASSWORD, null, null));
                // The log text and the UiMessage below report that the saved password is being
                // deleted and has been deleted.
                SyncLog.log('I', "login", "删除保存的密码", null);
                MutableStateFlow uiState = viewModel.uiState;
                Object current;
                CalendarState calendarState;
                // The state write does not wait for the task, so the message appears at once.
                do {
                    current = uiState.getValue();
                    calendarState = (CalendarState) current;
                } while (!uiState.compareAndSet(current,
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
                // A logged-out model runs refreshIfNeeded(true); a logged-in one runs ensureReauth
                // instead.
                if (!accountSyncViewModel.loggedIn) {
                    accountSyncViewModel.refreshIfNeeded(true);
                } else {
                    accountSyncViewModel.ensureReauth();
                }
                return unitValue;
            }
            case 13: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                MutableStateFlow uiState = viewModel.uiState;
                LoginForm form = ((CalendarState) uiState.getValue()).loginForm;
                ClassInfo captcha = form.captcha;
                String message;
                // Checks run in order and only the first failure is kept: blank username, empty
                // password, captcha not loaded, captcha still loading, blank captcha input.
                // Example: a blank username with an empty password yields only the username
                // message.
                if (StringsKt.isBlank(form.username)) {
                    message = "请输入学号或工号";
                } else if (form.password.length() == 0) {
                    message = "请输入密码";
                } else if (captcha == null) {
                    message = "验证码还没加载出来";
                } else if (form.captchaLoading) {
                    message = "正在换一张验证码，稍等一下";
                } else if (StringsKt.isBlank(form.captchaInput)) {
                    message = "请输入验证码";
                } else {
                    message = null;
                }
                // A null message means every check passed, including the one for a loaded captcha.
                if (message == null && captcha != null) {
                    Job refreshJob = viewModel.refreshJob;
                    // If refreshJob exists and is active, a repeated submit starts nothing and
                    // posts no message.
                    if (refreshJob == null || !refreshJob.isActive()) {
                        // The task gets the form and captcha read before the checks, not any later
                        // state.
                        viewModel.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new AccountTask(viewModel, AccountTask.SUBMIT, form, captcha));
                    }
                } else {
                    Object current;
                    CalendarState calendarState;
                    LoginForm currentForm;
                    do {
                        current = uiState.getValue();
                        calendarState = (CalendarState) current;
                        currentForm = calendarState.loginForm;
                    } while (!uiState.compareAndSet(current,
                            CalendarState.copy(calendarState, null, false,
                                    LoginForm.copy(currentForm, null, null, false, null, null, false, message,
                                            currentForm.messageVersion + 1, 63),
                                    null, null, null, false, null, 1015)));
                }
                return unitValue;
            }
            case 14: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                MutableStateFlow uiState = viewModel.uiState;
                Job refreshJob = viewModel.refreshJob;
                // Acts only while refreshJob exists and is active; otherwise nothing changes.
                if (refreshJob != null && refreshJob.isActive()) {
                    // refreshJob is read again before the cancel, and a null value at that point
                    // is skipped.
                    Job runningJob = viewModel.refreshJob;
                    if (runningJob != null) {
                        runningJob.cancel(null);
                    }
                    // The cancel is logged under "login" before the state resets to
                    // LoadState.IDLE.
                    SyncLog.log('I', "login", "取消", null);
                    Object current;
                    CalendarState calendarState;
                    do {
                        current = uiState.getValue();
                        calendarState = (CalendarState) current;
                    } while (!uiState.compareAndSet(current,
                            CalendarState.copy(calendarState, null, false,
                                    LoginForm.copy(calendarState.loginForm, null, null, false, null, null, false, null, 0, 191),
                                    LoadState.IDLE, null, null, false, null, 999)));
                    // needsReauth is checked on the state read after the write. When it holds,
                    // ensureReauth runs right after the cancel.
                    if (((CalendarState) uiState.getValue()).needsReauth()) {
                        viewModel.ensureReauth();
                    }
                }
                return unitValue;
            }
            default: {
                AccountSyncViewModel viewModel = (AccountSyncViewModel) reference;
                MutableStateFlow uiState = viewModel.uiState;
                // When there is no timetable yet, nothing is cancelled or changed.
                if (!((CalendarState) uiState.getValue()).appState.terms.isEmpty()) {
                    // The job is cancelled before the state write, and the state then returns to
                    // LoadState.IDLE with an empty-string form field.
                    Job refreshJob = viewModel.refreshJob;
                    if (refreshJob != null) {
                        refreshJob.cancel(null);
                    }
                    Object current;
                    CalendarState calendarState;
                    do {
                        current = uiState.getValue();
                        calendarState = (CalendarState) current;
                    } while (!uiState.compareAndSet(current,
                            CalendarState.copy(calendarState, null, false,
                                    LoginForm.copy(calendarState.loginForm, null, null, false, "", null, false, null, 0, 183),
                                    LoadState.IDLE, null, null, false, null, 995)));
                }
                return unitValue;
            }
        }
    }
}

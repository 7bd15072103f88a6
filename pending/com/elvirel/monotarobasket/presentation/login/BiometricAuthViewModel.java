package com.elvirel.monotarobasket.presentation.login;

import androidx.lifecycle.n;

import app.biometric.error.OfflineException;
import app.auth.biometric.usecase.CreateCipherUseCase;
import app.auth.biometric.usecase.DecryptPasswordUseCase;
import app.auth.biometric.usecase.SaveBiometricPasswordUseCase;
import app.auth.biometric.usecase.SetLocalAuthUseCase;
import app.core.usecase.NoParams;

import com.elvirel.monotarobasket.domain.model.AuthBiometricRequest;
import com.elvirel.monotarobasket.domain.model.BiometricStatus;

import javax.crypto.Cipher;

import kotlin.g0.d.k_2;

/**
 * Drives the biometric password flow. Every outcome is published through biometricStatus as a
 * BiometricStatus value, and every subscription is added to the shared compositeDisposable.
 */
public final class BiometricAuthViewModel {

    /**
     * Null until prepareBiometricAuth or updatePassword stores a request. Reading it earlier
     * through getBiometricRequest or getJsCallback ends in a thrown exception.
     */
    private AuthBiometricRequest biometricRequest;

    private final d.a.s.a_2 compositeDisposable;

    private final n<BiometricStatus> biometricStatus = new n<>();

    private final SaveBiometricPasswordUseCase updatePasswordUseCase;

    private final SetLocalAuthUseCase updateBiometricAuthPermissionUseCase;

    private final DecryptPasswordUseCase fetchPasswordUseCase;

    private final CreateCipherUseCase prepareBiometricForDecryptionUseCase;

    public BiometricAuthViewModel(d.a.s.a_2 compositeDisposable, SetLocalAuthUseCase updateBiometricAuthPermissionUseCase, DecryptPasswordUseCase fetchPasswordUseCase, SaveBiometricPasswordUseCase updatePasswordUseCase, CreateCipherUseCase prepareBiometricForDecryptionUseCase) {
        k_2.f(compositeDisposable, "compositeDisposable");
        k_2.f(updateBiometricAuthPermissionUseCase, "updateBiometricAuthPermissionUseCase");
        k_2.f(fetchPasswordUseCase, "fetchPasswordUseCase");
        k_2.f(updatePasswordUseCase, "updatePasswordUseCase");
        k_2.f(prepareBiometricForDecryptionUseCase, "prepareBiometricForDecryptionUseCase");
        this.compositeDisposable = compositeDisposable;
        this.updateBiometricAuthPermissionUseCase = updateBiometricAuthPermissionUseCase;
        this.fetchPasswordUseCase = fetchPasswordUseCase;
        this.updatePasswordUseCase = updatePasswordUseCase;
        this.prepareBiometricForDecryptionUseCase = prepareBiometricForDecryptionUseCase;
    }

    /**
     * Static accessor used from the anonymous callbacks. It follows the same rule: it throws while
     * no request has been stored.
     */
    public static final AuthBiometricRequest getBiometricRequest(BiometricAuthViewModel viewModel) {
        AuthBiometricRequest authBiometricRequest = viewModel.biometricRequest;
        if (authBiometricRequest == null) {
            k_2.p("biometricRequestRequest");
            throw null;
        }
        return authBiometricRequest;
    }

    public static final d.a.s.a_2 getCompositeDisposable(BiometricAuthViewModel viewModel) {
        return viewModel.compositeDisposable;
    }

    public static final SaveBiometricPasswordUseCase getUpdatePasswordUseCase(BiometricAuthViewModel viewModel) {
        return viewModel.updatePasswordUseCase;
    }

    /**
     * Runs two steps in order. Permission is saved as true first, and only when that succeeds is
     * the password from the stored request saved. A request must already be stored or the inner
     * callback throws. A failure in the first step publishes Error and skips the save.
     */
    public final void acceptBiometricPermission() {
        l.a.a_2.a("onBiometricPermissionAccepted invoked");
        d.a.s.b_2 subscriptionUpdate = this.updateBiometricAuthPermissionUseCase.execute(Boolean.TRUE).A(d.a.z.a_2.b()).t(d.a.r.b.a_2.a()).y(new d.a.u.d_2<Boolean>() {
            @Override
            public final void g(Boolean result) {
                // The nested subscription goes into the same holder as the outer one, so both are
                // tied to this view model's holder.
                d.a.s.b_2 subscriptionSave = BiometricAuthViewModel.getUpdatePasswordUseCase(BiometricAuthViewModel.this).execute(BiometricAuthViewModel.getBiometricRequest(BiometricAuthViewModel.this).getPassword()).A(d.a.z.a_2.b()).t(d.a.r.b.a_2.a()).y(new d.a.u.d_2<Boolean>() {
                    @Override
                    public final void g(Boolean executionResult) {
                        // Mask 1 leaves the first constructor argument at its default value
                        BiometricAuthViewModel.this.getBiometricStatus().k(new BiometricStatus.PasswordUpdated(false, 1, null));
                    }
                }, new d.a.u.d_2<Throwable>() {
                    @Override
                    public final void g(Throwable error) {
                        n<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                        k_2.b(error, "error");
                        biometricStatus.k(new BiometricStatus.Error(error));
                    }
                });
                k_2.b(subscriptionSave, "updatePasswordUseCase.ex…                        )");
                d.a.y.a_2.a(subscriptionSave, BiometricAuthViewModel.getCompositeDisposable(BiometricAuthViewModel.this));
            }
        }, new d.a.u.d_2<Throwable>() {
            @Override
            public final void g(Throwable error) {
                n<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                k_2.b(error, "error");
                biometricStatus.k(new BiometricStatus.Error(error));
            }
        });
        k_2.b(subscriptionUpdate, "updateBiometricAuthPermi…          }\n            )");
        d.a.y.a_2.a(subscriptionUpdate, this.compositeDisposable);
    }

    public final n<BiometricStatus> getBiometricStatus() {
        return this.biometricStatus;
    }

    /**
     * Same rule as getBiometricRequest: this throws until a request has been stored.
     */
    public final String getJsCallback() {
        AuthBiometricRequest authBiometricRequest = this.biometricRequest;
        if (authBiometricRequest == null) {
            k_2.p("biometricRequestRequest");
            throw null;
        }
        return authBiometricRequest.getJsCallBack();
    }

    /**
     * The request is stored before the cipher work starts, so a later acceptBiometricPermission
     * can read its password. Success publishes BiometricReady carrying the cipher, and failure
     * publishes Error.
     */
    public final void prepareBiometricAuth(AuthBiometricRequest biometricRequestData) {
        k_2.f(biometricRequestData, "biometricRequestData");
        l.a.a_2.a("prepareBiometricAuth invoked");
        this.biometricRequest = biometricRequestData;
        d.a.s.b_2 subscription = this.prepareBiometricForDecryptionUseCase.execute(new NoParams()).A(d.a.z.a_2.b()).t(d.a.r.b.a_2.a()).y(new d.a.u.d_2<Cipher>() {
            @Override
            public final void g(Cipher cipher) {
                n<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                k_2.b(cipher, "cipher");
                biometricStatus.k(new BiometricStatus.BiometricReady(cipher));
            }
        }, new d.a.u.d_2<Throwable>() {
            @Override
            public final void g(Throwable error) {
                n<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                k_2.b(error, "error");
                biometricStatus.k(new BiometricStatus.Error(error));
            }
        });
        k_2.b(subscription, "prepareBiometricForDecry…r(error)) }\n            )");
        d.a.y.a_2.a(subscription, this.compositeDisposable);
    }

    /**
     * Saves false with no callbacks, so neither a result nor an error from this call ever reaches
     * biometricStatus.
     */
    public final void refuseBiometricPermission() {
        l.a.a_2.a("onBiometricPermissionRefused invoked");
        d.a.s.b_2 subscription = this.updateBiometricAuthPermissionUseCase.execute(Boolean.FALSE).A(d.a.z.a_2.b()).w();
        k_2.b(subscription, "updateBiometricAuthPermi…\n            .subscribe()");
        d.a.y.a_2.a(subscription, this.compositeDisposable);
    }

    /**
     * Replaces any previously stored request, even if the save below fails.
     */
    public final void updatePassword(final AuthBiometricRequest biometricRequestData) {
        k_2.f(biometricRequestData, "biometricRequestData");
        l.a.a_2.a("biometricUpdatePassword invoked");
        this.biometricRequest = biometricRequestData;
        d.a.s.b_2 subscription = this.updatePasswordUseCase.execute(biometricRequestData.getPassword()).A(d.a.z.a_2.b()).t(d.a.r.b.a_2.a()).y(new d.a.u.d_2<Boolean>() {
            @Override
            public final void g(Boolean executionResult) {
                CharSequence password = biometricRequestData.getPassword();
                // The flag is true only for a null or empty password. For example, "" gives
                // PasswordUpdated(true) and "abc" gives PasswordUpdated(false).
                boolean z = true;
                if (password != null && password.length() != 0) {
                    z = false;
                }
                n<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                biometricStatus.k(new BiometricStatus.PasswordUpdated(z));
            }
        }, new d.a.u.d_2<Throwable>() {
            @Override
            public final void g(Throwable error) {
                // Only here is OfflineException mapped to PermissionNotSaved instead of Error.
                if (error instanceof OfflineException) {
                    BiometricAuthViewModel.this.getBiometricStatus().k(BiometricStatus.PermissionNotSaved.INSTANCE);
                    return;
                }
                n<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                k_2.b(error, "error");
                biometricStatus.k(new BiometricStatus.Error(error));
            }
        });
        k_2.b(subscription, "updatePasswordUseCase.ex…          }\n            )");
        d.a.y.a_2.a(subscription, this.compositeDisposable);
    }

    /**
     * Does not read the stored request; the cipher is handed straight to the use case. The
     * decrypted result is published as PasswordFetched.
     */
    public final void fetchPassword(Cipher cipher) {
        k_2.f(cipher, "cipher");
        l.a.a_2.a("biometricFetchPassword invoked");
        d.a.s.b_2 subscription = this.fetchPasswordUseCase.execute(cipher).A(d.a.z.a_2.b()).t(d.a.r.b.a_2.a()).y(new d.a.u.d_2<String>() {
            @Override
            public final void g(String password) {
                n<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                k_2.b(password, "password");
                biometricStatus.k(new BiometricStatus.PasswordFetched(password));
            }
        }, new d.a.u.d_2<Throwable>() {
            @Override
            public final void g(Throwable error) {
                n<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                k_2.b(error, "error");
                biometricStatus.k(new BiometricStatus.Error(error));
            }
        });
        k_2.b(subscription, "fetchPasswordUseCase.exe…r(error)) }\n            )");
        d.a.y.a_2.a(subscription, this.compositeDisposable);
    }
}

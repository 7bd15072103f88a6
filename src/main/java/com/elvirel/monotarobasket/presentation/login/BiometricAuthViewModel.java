/*
 * Runs the biometric login steps and reports every outcome through one LiveData of
 * BiometricStatus. prepareBiometricAuth stores the request and asks a use case for a Cipher,
 * fetchPassword decrypts a password with a Cipher, updatePassword saves the request's password,
 * and acceptBiometricPermission saves the permission as true and then saves the stored password;
 * refuseBiometricPermission only saves the permission as false. Each use case runs on the io
 * scheduler and each subscription is added to the shared CompositeDisposable; all but the refusal
 * deliver on the main thread. prepareBiometricAuth or updatePassword must run before
 * acceptBiometricPermission or getJsCallback, which throw if no request has been stored.
 */
package com.elvirel.monotarobasket.presentation.login;

import androidx.lifecycle.MutableLiveData;

import app.biometric.error.NotFoundException;
import app.auth.biometric.usecase.CreateCipherUseCase;
import app.auth.biometric.usecase.DecryptPasswordUseCase;
import app.auth.biometric.usecase.SaveBiometricPasswordUseCase;
import app.auth.biometric.usecase.SetLocalAuthUseCase;
import app.core.usecase.NoParams;

import com.elvirel.monotarobasket.domain.model.AuthBiometricRequest;
import com.elvirel.monotarobasket.domain.model.BiometricStatus;

import javax.crypto.Cipher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BiometricAuthViewModel {

    /**
     * Set only by prepareBiometricAuth and updatePassword; the latest call wins, and the accept
     * flow reads it when its results arrive, not when it starts.
     */
    private AuthBiometricRequest biometricRequest;

    /**
     * Every subscription made here is added to this container, so disposing or clearing it cancels
     * all pending biometric work at once.
     */
    private final CompositeDisposable compositeDisposable;

    /**
     * Single channel for every result and error; values are set from main-thread callbacks, so
     * setValue rather than postValue is enough.
     */
    private final MutableLiveData<BiometricStatus> biometricStatus = new MutableLiveData<>();

    private final SaveBiometricPasswordUseCase updatePasswordUseCase;

    private final SetLocalAuthUseCase updateBiometricAuthPermissionUseCase;

    private final DecryptPasswordUseCase fetchPasswordUseCase;

    private final CreateCipherUseCase prepareBiometricForDecryptionUseCase;

    public BiometricAuthViewModel(CompositeDisposable compositeDisposable, SetLocalAuthUseCase updateBiometricAuthPermissionUseCase, DecryptPasswordUseCase fetchPasswordUseCase, SaveBiometricPasswordUseCase updatePasswordUseCase, CreateCipherUseCase prepareBiometricForDecryptionUseCase) {
        Intrinsics.checkNotNullParameter(compositeDisposable, "compositeDisposable");
        Intrinsics.checkNotNullParameter(updateBiometricAuthPermissionUseCase, "updateBiometricAuthPermissionUseCase");
        Intrinsics.checkNotNullParameter(fetchPasswordUseCase, "fetchPasswordUseCase");
        Intrinsics.checkNotNullParameter(updatePasswordUseCase, "updatePasswordUseCase");
        Intrinsics.checkNotNullParameter(prepareBiometricForDecryptionUseCase, "prepareBiometricForDecryptionUseCase");
        this.compositeDisposable = compositeDisposable;
        this.updateBiometricAuthPermissionUseCase = updateBiometricAuthPermissionUseCase;
        this.fetchPasswordUseCase = fetchPasswordUseCase;
        this.updatePasswordUseCase = updatePasswordUseCase;
        this.prepareBiometricForDecryptionUseCase = prepareBiometricForDecryptionUseCase;
    }

    /**
     * Static accessor used by the anonymous consumers; throws an uninitialized-property exception
     * instead of returning null when no request has been stored yet.
     */
    public static final AuthBiometricRequest getBiometricRequest(BiometricAuthViewModel viewModel) {
        AuthBiometricRequest authBiometricRequest = viewModel.biometricRequest;
        if (authBiometricRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("biometricRequestRequest");
            throw null;
        }
        return authBiometricRequest;
    }

    public static final CompositeDisposable getCompositeDisposable(BiometricAuthViewModel viewModel) {
        return viewModel.compositeDisposable;
    }

    public static final SaveBiometricPasswordUseCase getUpdatePasswordUseCase(BiometricAuthViewModel viewModel) {
        return viewModel.updatePasswordUseCase;
    }

    /**
     * Two chained steps: the stored password is saved only after the permission write emits, so a
     * failed permission write never saves the password. A failure at either step posts Error.
     */
    public final void acceptBiometricPermission() {
        Timber.d("onBiometricPermissionAccepted invoked");
        Disposable subscriptionUpdate = this.updateBiometricAuthPermissionUseCase.execute(Boolean.TRUE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean result) {
                // The request is fetched here, inside the callback, so a prepareBiometricAuth or
                // updatePassword call made while the permission write is running changes which
                // password gets saved.
                Disposable subscriptionSave = BiometricAuthViewModel.getUpdatePasswordUseCase(BiometricAuthViewModel.this).execute(BiometricAuthViewModel.getBiometricRequest(BiometricAuthViewModel.this).getPassword()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean executionResult) {
                        CharSequence password = BiometricAuthViewModel.getBiometricRequest(BiometricAuthViewModel.this).getPassword();
                        // The flag is true when the password is null or empty, e.g. "" gives
                        // PasswordUpdated(true) and "abc" gives PasswordUpdated(false).
                        BiometricAuthViewModel.this.getBiometricStatus().setValue(new BiometricStatus.PasswordUpdated(password == null || password.length() == 0));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        MutableLiveData<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                        Intrinsics.checkNotNullExpressionValue(error, "error");
                        biometricStatus.setValue(new BiometricStatus.Error(error));
                    }
                });
                Intrinsics.checkNotNullExpressionValue(subscriptionSave, "updatePasswordUseCase.ex…                        )");
                // The nested subscription is added to the same container, so clearing it also
                // cancels the password save and not just the permission write.
                DisposableKt.addTo(subscriptionSave, BiometricAuthViewModel.getCompositeDisposable(BiometricAuthViewModel.this));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MutableLiveData<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                Intrinsics.checkNotNullExpressionValue(error, "error");
                biometricStatus.setValue(new BiometricStatus.Error(error));
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscriptionUpdate, "updateBiometricAuthPermi…          }\n            )");
        DisposableKt.addTo(subscriptionUpdate, this.compositeDisposable);
    }

    public final MutableLiveData<BiometricStatus> getBiometricStatus() {
        return this.biometricStatus;
    }

    /**
     * Throws the same uninitialized-property exception as the static accessor if called before a
     * request is stored.
     */
    public final String getJsCallback() {
        AuthBiometricRequest authBiometricRequest = this.biometricRequest;
        if (authBiometricRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("biometricRequestRequest");
            throw null;
        }
        return authBiometricRequest.getJsCallBack();
    }

    public final void prepareBiometricAuth(AuthBiometricRequest biometricRequestData) {
        Intrinsics.checkNotNullParameter(biometricRequestData, "biometricRequestData");
        Timber.d("prepareBiometricAuth invoked");
        // Stored before subscribing, so the request is available to later calls even if creating
        // the cipher fails.
        this.biometricRequest = biometricRequestData;
        Disposable subscription = this.prepareBiometricForDecryptionUseCase.execute(new NoParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Cipher>() {
            @Override
            public final void accept(Cipher cipher) {
                MutableLiveData<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                Intrinsics.checkNotNullExpressionValue(cipher, "cipher");
                // Posts the cipher to observers inside BiometricReady; this is the only place a
                // Cipher is produced.
                biometricStatus.setValue(new BiometricStatus.BiometricReady(cipher));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MutableLiveData<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                Intrinsics.checkNotNullExpressionValue(error, "error");
                biometricStatus.setValue(new BiometricStatus.Error(error));
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "prepareBiometricForDecry…r(error)) }\n            )");
        DisposableKt.addTo(subscription, this.compositeDisposable);
    }

    public final void refuseBiometricPermission() {
        Timber.d("onBiometricPermissionRefused invoked");
        // No observeOn and no consumers: neither success nor failure posts a status, so observers
        // get no notice of the refusal.
        Disposable subscription = this.updateBiometricAuthPermissionUseCase.execute(Boolean.FALSE).subscribeOn(Schedulers.io()).subscribe();
        Intrinsics.checkNotNullExpressionValue(subscription, "updateBiometricAuthPermi…\n            .subscribe()");
        DisposableKt.addTo(subscription, this.compositeDisposable);
    }

    public final void updatePassword(final AuthBiometricRequest biometricRequestData) {
        Intrinsics.checkNotNullParameter(biometricRequestData, "biometricRequestData");
        Timber.d("biometricUpdatePassword invoked");
        // Stored as well, so a later acceptBiometricPermission saves this same password.
        this.biometricRequest = biometricRequestData;
        Disposable subscription = this.updatePasswordUseCase.execute(biometricRequestData.getPassword()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean executionResult) {
                // Reads the captured argument, not the field, so the flag describes the password
                // that was actually saved even if the field changes meanwhile.
                CharSequence password = biometricRequestData.getPassword();
                boolean z = true;
                // Null or empty password leaves the flag true; any non-empty password clears it.
                if (password != null && password.length() != 0) {
                    z = false;
                }
                MutableLiveData<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                biometricStatus.setValue(new BiometricStatus.PasswordUpdated(z));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // Only here is NotFoundException mapped to PermissionNotSaved instead of Error.
                if (error instanceof NotFoundException) {
                    BiometricAuthViewModel.this.getBiometricStatus().setValue(BiometricStatus.PermissionNotSaved.INSTANCE);
                    return;
                }
                MutableLiveData<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                Intrinsics.checkNotNullExpressionValue(error, "error");
                biometricStatus.setValue(new BiometricStatus.Error(error));
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "updatePasswordUseCase.ex…          }\n            )");
        DisposableKt.addTo(subscription, this.compositeDisposable);
    }

    /**
     * Does not read the stored request; it only needs the cipher, which observers receive in
     * BiometricReady, and posts the decrypted string as PasswordFetched.
     */
    public final void fetchPassword(Cipher cipher) {
        Intrinsics.checkNotNullParameter(cipher, "cipher");
        Timber.d("biometricFetchPassword invoked");
        Disposable subscription = this.fetchPasswordUseCase.execute(cipher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public final void accept(String password) {
                MutableLiveData<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                Intrinsics.checkNotNullExpressionValue(password, "password");
                biometricStatus.setValue(new BiometricStatus.PasswordFetched(password));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                MutableLiveData<BiometricStatus> biometricStatus = BiometricAuthViewModel.this.getBiometricStatus();
                Intrinsics.checkNotNullExpressionValue(error, "error");
                biometricStatus.setValue(new BiometricStatus.Error(error));
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "fetchPasswordUseCase.exe…r(error)) }\n            )");
        DisposableKt.addTo(subscription, this.compositeDisposable);
    }
}

/*
 * Rx map step that passes an emitted String, with the bound UserEntity, to
 * LoginManager.markUserLoggedIn.
 */
package com.evrinex.bim.docs.sync;

import com.evrinex.bim.docs.data.model.user.UserEntity;

import rx.functions.Func1;

public final class UserUpdateFunc implements Func1 {
    public final LoginManager a;
    public final UserEntity b;

    public UserUpdateFunc(LoginManager userRepository, UserEntity userEntity) {
        this.a = userRepository;
        this.b = userEntity;
    }

    @Override
    public final Object call(Object obj) {
        UserEntity userEntity = this.b;
        this.a.markUserLoggedIn(userEntity, (String) obj);
        // Emits the user entity rather than the String, so downstream steps receive the user.
        return userEntity;
    }
}

/*
 * Singleton-scoped Dagger component, built from AppModule in App.onCreate. Through
 * BaseFragment.component, the fragments call its three methods to get the presenters for the
 * reading-task, reading-detail and HongBao group screens.
 */
package com.ralreza.prototype.di;

import com.ralreza.prototype.hongbaogroups.HongBaoGroupContact;
import com.ralreza.prototype.readdetail.ReadDetailContact;
import com.ralreza.prototype.readtask.ReadTaskContact;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    ReadTaskContact.Presenter readTaskPresenter();

    ReadDetailContact.Presenter readDetailPresenter();

    HongBaoGroupContact.Presenter hongBaoGroupPresenter();
}

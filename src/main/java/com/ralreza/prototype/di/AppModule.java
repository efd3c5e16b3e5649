/*
 * Tells Dagger how to build the app's object graph from one Android Context passed in when the
 * module is constructed. Most provider methods construct a new object from their parameters, and
 * Dagger supplies those parameters by type from the other providers here: Cache feeds Store,
 * PreferenceHelper feeds the preference and session objects, and HLDatabase feeds DaoBase and
 * several presenters. Methods marked @Singleton run once per component and their result is reused,
 * while unmarked ones (LibraryFacade, every presenter and DataRepo) run again for each injection.
 * Shared state therefore lives in singletons such as Store, NetModel and EventBusWrapper, which
 * reach the managers and many presenters.
 */
package com.ralreza.prototype.di;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralreza.library.base.LibraryBase;
import com.ralreza.library.base.LibraryBaseImpl;
import com.ralreza.library.base.LibraryFacade;
import com.ralreza.library.cache.Cache;
import com.ralreza.library.cache.PreferenceHelper;
import com.ralreza.library.cache.impl.CacheImpl;
import com.ralreza.library.network.NetworkHelper;
import com.ralreza.prototype.AppConfig;
import com.ralreza.prototype.base.AppPreferences;
import com.ralreza.prototype.base.DaoBase;
import com.ralreza.prototype.base.EventBusWrapper;
import com.ralreza.prototype.base.Router;
import com.ralreza.prototype.base.Session;
import com.ralreza.prototype.base.Store;
import com.ralreza.prototype.base.UserPreferences;
import com.ralreza.prototype.base.repository.Repository;
import com.ralreza.prototype.data.dao.HLDatabase;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupContact;
import com.ralreza.prototype.hongbaogroups.HongBaoGroupPresenter;
import com.ralreza.prototype.hongbaolist.HongBaoListContact;
import com.ralreza.prototype.hongbaolist.HongBaoListPresenter;
import com.ralreza.prototype.manager.ConfigManager;
import com.ralreza.prototype.manager.ManagerCenter;
import com.ralreza.prototype.manager.MessageManager;
import com.ralreza.prototype.manager.TaskManager;
import com.ralreza.prototype.manager.UserManager;
import com.ralreza.prototype.network.NetModel;
import com.ralreza.prototype.model.impl.NetModelImpl;
import com.ralreza.prototype.model.repo.DataRepo;
import com.ralreza.prototype.model.repo.impl.DataRepoImpl;
import com.ralreza.prototype.readdetail.ReadDetailContact;
import com.ralreza.prototype.readdetail.ReadDetailPresenter;
import com.ralreza.prototype.readtask.ReadTaskContact;
import com.ralreza.prototype.readtask.ReadTaskPresenter;
import com.ralreza.prototype.storage.LocalStore;
import com.ralreza.prototype.storage.impl.LocalStoreImpl;
import com.ralreza.prototype.ui.presenter.ArticlePresenter;
import com.ralreza.prototype.ui.presenter.ChannelPresenter;
import com.ralreza.prototype.ui.presenter.CommentPresenter;
import com.ralreza.prototype.ui.presenter.ConfigPresenter;
import com.ralreza.prototype.ui.presenter.FavoritePresenter;
import com.ralreza.prototype.ui.presenter.FeedbackPresenter;
import com.ralreza.prototype.ui.presenter.HistoryPresenter;
import com.ralreza.prototype.ui.presenter.IncomePresenter;
import com.ralreza.prototype.ui.presenter.InvitePresenter;
import com.ralreza.prototype.ui.presenter.LoginPresenter;
import com.ralreza.prototype.ui.presenter.MainPresenter;
import com.ralreza.prototype.ui.presenter.MessagePresenter;
import com.ralreza.prototype.ui.presenter.NewsListPresenter;
import com.ralreza.prototype.ui.presenter.ProfilePresenter;
import com.ralreza.prototype.ui.presenter.RankPresenter;
import com.ralreza.prototype.ui.presenter.SearchPresenter;
import com.ralreza.prototype.ui.presenter.SettingsPresenter;
import com.ralreza.prototype.ui.presenter.SharePresenter;
import com.ralreza.prototype.ui.presenter.SplashPresenter;
import com.ralreza.prototype.ui.presenter.TaskPresenter;
import com.ralreza.prototype.ui.presenter.UserCenterPresenter;
import com.ralreza.prototype.ui.presenter.VideoPresenter;
import com.ralreza.prototype.ui.presenter.WebPresenter;
import com.ralreza.prototype.ui.presenter.WithdrawPresenter;
import com.ralreza.prototype.ui.presenter.impl.ArticlePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ChannelPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.CommentPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ConfigPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.FavoritePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.FeedbackPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.HistoryPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.IncomePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.InvitePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.LoginPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.MainPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.MessagePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.NewsListPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.ProfilePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.RankPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SearchPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SettingsPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SharePresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.SplashPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.TaskPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.UserCenterPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.VideoPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.WebPresenterImpl;
import com.ralreza.prototype.ui.presenter.impl.WithdrawPresenterImpl;
import com.ralreza.prototype.util.AppController;
import com.ralreza.prototype.util.HttpClient;
import com.umeng.socialize.UMShareAPI;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import org.greenrobot.eventbus.EventBus;

/**
 * 全局资源配置.
 */
@Module
public class AppModule {
    /**
     * Passed only to CacheImpl in provideCache.
     */
    private final int moduleVersion = 1;
    /**
     * Returned by provideContext and also read directly by providers that need a Context but do
     * not declare one as a parameter.
     */
    private final Context appContext;

    /**
     * Because this constructor takes an argument, Dagger cannot create the module itself; the
     * component must be given an instance built with the application Context.
     */
    public AppModule(Context context) {
        appContext = context;
    }

    /**
     * Every provider that declares a Context parameter receives this same stored object.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return appContext;
    }

    @Provides
    @Singleton
    HttpClient provideHttpClient(Context context, Store store) {
        return new HttpClient(context, store);
    }

    /**
     * UserManager, TaskManager and MessageManager take the same four dependencies; NetModel, Store
     * and EventBusWrapper are shared singletons, but LibraryFacade is unscoped, so each manager
     * gets its own LibraryFacade.
     */
    @Provides
    @Singleton
    UserManager provideUserManager(NetModel netModel, LibraryFacade libraryFacade,
            Store store, EventBusWrapper eventBus) {
        return new UserManager(netModel, libraryFacade, store, eventBus);
    }

    @Provides
    @Singleton
    TaskManager provideTaskManager(NetModel netModel, LibraryFacade libraryFacade,
            Store store, EventBusWrapper eventBus) {
        return new TaskManager(netModel, libraryFacade, store, eventBus);
    }

    @Provides
    @Singleton
    MessageManager provideMessageManager(NetModel netModel, LibraryFacade libraryFacade, Store store, EventBusWrapper eventBus) {
        return new MessageManager(netModel, libraryFacade, store, eventBus);
    }

    /**
     * Unlike the other managers, ConfigManager is not given the EventBusWrapper.
     */
    @Provides
    @Singleton
    ConfigManager provideConfigManager(NetModel netModel, LibraryFacade libraryFacade, Store store) {
        return new ConfigManager(netModel, libraryFacade, store);
    }

    /**
     * Asking for ManagerCenter makes Dagger build all four manager singletons first, and the
     * center holds those same instances that other injections receive.
     */
    @Provides
    @Singleton
    ManagerCenter provideManagerCenter(ConfigManager configManager, UserManager userManager, MessageManager messageManager, TaskManager taskManager) {
        return new ManagerCenter(configManager, userManager, messageManager, taskManager);
    }

    @Provides
    @Singleton
    public NetModel provideNetModel(Context context, AppPreferences appPreferences, EventBusWrapper eventBus, Store store) {
        return new NetModelImpl(context, appPreferences, eventBus, store);
    }

    /**
     * Wraps EventBus.getDefault(), the process-wide default bus, so code that uses
     * EventBus.getDefault() directly reaches the same bus as this wrapper.
     */
    @Provides
    @Singleton
    public EventBusWrapper provideEventBus() {
        return new EventBusWrapper(EventBus.getDefault());
    }

    /**
     * ConfigPresenter is unscoped, so this singleton keeps the ConfigPresenter created when it was
     * first built, and that instance differs from any ConfigPresenter injected elsewhere.
     */
    @Provides
    @Singleton
    public Repository provideRepository(NetworkHelper networkHelper, LibraryFacade libraryFacade, EventBusWrapper eventBus, NetModel netModel, Router router, ConfigPresenter configPresenter, AppController appController, Store store) {
        return new Repository(networkHelper, libraryFacade, eventBus, netModel, router, configPresenter, appController, store);
    }

    @Provides
    @Singleton
    public PreferenceHelper provideSharedPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app; the file name comes from
        // AppConfig.APPLICATION_ID.
        final SharedPreferences sharedPreferences = appContext.getSharedPreferences(AppConfig.APPLICATION_ID, Context.MODE_PRIVATE);
        return new PreferenceHelper(sharedPreferences);
    }

    /**
     * Session and AppPreferences share the one PreferenceHelper, so both work on the same
     * SharedPreferences file.
     */
    @Provides
    @Singleton
    public Session provideSession(AppPreferences appPreferences, Store store, PreferenceHelper preferenceHelper) {
        return new Session(appContext, appPreferences, store, preferenceHelper);
    }

    @Provides
    @Singleton
    public AppPreferences provideAppPreferences(PreferenceHelper preferenceHelper) {
        return new AppPreferences(appContext, preferenceHelper);
    }

    @Provides
    @Singleton
    public UserPreferences provideUserPreferences(PreferenceHelper preferenceHelper) {
        return new UserPreferences(preferenceHelper);
    }

    @Provides
    @Singleton
    public Cache provideCache() {
        // moduleVersion goes to the cache here; its effect depends on CacheImpl.
        return new CacheImpl(appContext, moduleVersion);
    }

    @Provides
    @Singleton
    public LibraryBase provideLibraryBase() {
        return new LibraryBaseImpl();
    }

    /**
     * Store is built once on top of the single Cache, and every consumer of Store, whether
     * manager, presenter, router or client, shares that instance.
     */
    @Provides
    @Singleton
    public Store provideStore(Cache cache) {
        return new Store(cache);
    }

    @Provides
    @Singleton
    public NetworkHelper provideNetworkHelper() {
        return new NetworkHelper(appContext);
    }

    @Provides
    @Singleton
    public Router provideRouter(Store store, LibraryBase libraryBase, EventBusWrapper eventBus) {
        return new Router(store, libraryBase, eventBus);
    }

    /**
     * DaoBase wraps the singleton database, so HistoryPresenter reaches the same database that
     * other presenters receive directly.
     */
    @Provides
    @Singleton
    public DaoBase provideDaoBase(HLDatabase database) {
        return new DaoBase(database);
    }

    @Provides
    public LibraryFacade provideLibraryFacade() {
        return new LibraryFacade();
    }

    @Provides
    @Singleton
    public LocalStore provideLocalStore() {
        return new LocalStoreImpl(appContext);
    }

    @Provides
    @Singleton
    public HLDatabase provideDatabase() {
        // The database file is named "database-hl", so renaming it leaves existing data behind in
        // the old file. allowMainThreadQueries turns off Room's check that would otherwise throw
        // when a query runs on the main thread.
        return Room.databaseBuilder(appContext, HLDatabase.class, "database-hl").allowMainThreadQueries().build();
    }

    @Provides
    @Singleton
    public AppController provideAppController(Store store, UserPreferences userPreferences, EventBusWrapper eventBus, Router router) {
        // AppController depends on Router, which in turn needs Store, LibraryBase and
        // EventBusWrapper, so requesting it builds that whole chain first.
        return new AppController(appContext, store, userPreferences, eventBus, router);
    }

    /** UI相关的没有全局单例，因此可以没有@Singleton注解 **/
    @Provides
    public MainPresenter provideMainPresenter(NetModel netModel, LibraryFacade libraryFacade, Store store, EventBusWrapper eventBus) {
        // Dagger matches provider parameters by type, so their order does not matter, but the
        // constructor call must follow each implementation's own argument order, which differs
        // between presenters such as this one and LoginPresenterImpl.
        return new MainPresenterImpl(netModel, libraryFacade, store, eventBus);
    }

    @Provides
    public ChannelPresenter provideChannelPresenter(NetModel netModel, LibraryFacade libraryFacade, Store store, EventBusWrapper eventBus) {
        return new ChannelPresenterImpl(netModel, libraryFacade, store, eventBus);
    }

    @Provides
    public NewsListPresenter provideNewsListPresenter(NetModel netModel, LibraryFacade libraryFacade, Store store, EventBusWrapper eventBus) {
        return new NewsListPresenterImpl(netModel, libraryFacade, store, eventBus);
    }

    @Provides
    public UserCenterPresenter provideUserCenterPresenter(NetModel netModel, LibraryFacade libraryFacade, Store store, EventBusWrapper eventBus) {
        return new UserCenterPresenterImpl(netModel, libraryFacade, store, eventBus);
    }

    @Provides
    public SearchPresenter provideSearchPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        // Needs only NetModel and LibraryFacade, with no Store or event bus.
        return new SearchPresenterImpl(netModel, libraryFacade);
    }

    @Provides
    public LoginPresenter provideLoginPresenter(NetModel netModel, Store store, LibraryFacade libraryFacade, EventBusWrapper eventBus) {
        // Store comes before LibraryFacade here, matching LoginPresenterImpl's constructor rather
        // than the order used by MainPresenterImpl.
        return new LoginPresenterImpl(netModel, store, libraryFacade, eventBus);
    }

    @Provides
    public WithdrawPresenter provideWithdrawPresenter(NetModel netModel, Store store, LibraryFacade libraryFacade, EventBusWrapper eventBus) {
        return new WithdrawPresenterImpl(netModel, store, libraryFacade, eventBus);
    }

    @Provides
    public MessagePresenter provideMessagePresenter(NetModel netModel, Store store, LibraryFacade libraryFacade) {
        return new MessagePresenterImpl(netModel, store, libraryFacade);
    }

    @Provides
    public TaskPresenter provideTaskPresenter(NetModel netModel, LibraryFacade libraryFacade, Store store, EventBusWrapper eventBus) {
        return new TaskPresenterImpl(netModel, libraryFacade, store, eventBus);
    }

    @Provides
    public ArticlePresenter provideArticlePresenter(NetModel netModel, LibraryFacade libraryFacade, HLDatabase database) {
        // Gets HLDatabase directly, as VideoPresenter and FavoritePresenter do, while
        // HistoryPresenter goes through DaoBase.
        return new ArticlePresenterImpl(netModel, libraryFacade, database);
    }

    @Provides
    public CommentPresenter provideCommentPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        return new CommentPresenterImpl(netModel, libraryFacade);
    }

    @Provides
    public SettingsPresenter provideSettingsPresenter(NetModel netModel, EventBusWrapper eventBus, LibraryFacade libraryFacade, Store store, Cache cache) {
        // The only presenter given the Cache, next to the shared Store that is built on it.
        return new SettingsPresenterImpl(netModel, eventBus, libraryFacade, store, cache);
    }

    @Provides
    public InvitePresenter provideInvitePresenter(NetModel netModel, LibraryFacade libraryFacade, Store store) {
        return new InvitePresenterImpl(netModel, libraryFacade, store);
    }

    @Provides
    public HistoryPresenter provideHistoryPresenter(NetModel netModel, LibraryFacade libraryFacade, DaoBase daoBase) {
        // DaoBase is a singleton, so every HistoryPresenter shares one DaoBase even though a new
        // presenter is built for each injection.
        return new HistoryPresenterImpl(netModel, libraryFacade, daoBase);
    }

    @Provides
    public IncomePresenter provideIncomePresenter(NetModel netModel, LibraryFacade libraryFacade, Store store, EventBusWrapper eventBus) {
        return new IncomePresenterImpl(netModel, libraryFacade, store, eventBus);
    }

    @Provides
    public FeedbackPresenter provideFeedbackPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        return new FeedbackPresenterImpl(netModel, libraryFacade);
    }

    @Provides
    public RankPresenter provideRankPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        return new RankPresenterImpl(netModel, libraryFacade);
    }

    @Provides
    public VideoPresenter provideVideoPresenter(NetModel netModel, LibraryFacade libraryFacade, HLDatabase database) {
        return new VideoPresenterImpl(netModel, libraryFacade, database);
    }

    @Provides
    public FavoritePresenter provideFavoritePresenter(NetModel netModel, LibraryFacade libraryFacade, HLDatabase database) {
        return new FavoritePresenterImpl(netModel, libraryFacade, database);
    }

    @Provides
    public SplashPresenter provideSplashPresenter(NetModel netModel, LibraryFacade libraryFacade, Store store, UserPreferences userPreferences) {
        // The only presenter given UserPreferences, which shares the PreferenceHelper and its
        // SharedPreferences file with AppPreferences and Session.
        return new SplashPresenterImpl(netModel, libraryFacade, store, userPreferences);
    }

    @Provides
    public ConfigPresenter provideConfigPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        // Besides direct injection, Repository also asks for this, and it receives its own
        // separate instance.
        return new ConfigPresenterImpl(netModel, libraryFacade);
    }

    @Provides
    public SharePresenter provideSharePresenter(NetModel netModel, Store store, LibraryFacade libraryFacade, EventBusWrapper eventBus) {
        // UMShareAPI.get is called with the application Context each time a SharePresenter is
        // built, and the result is passed to the constructor as a fifth argument.
        return new SharePresenterImpl(netModel, store, libraryFacade, eventBus, UMShareAPI.get(appContext));
    }

    @Provides
    ProfilePresenter provideProfilePresenter(NetModel netModel, LibraryFacade libraryFacade) {
        // Package-private providers work with Dagger, which only needs provider methods to be
        // non-private.
        return new ProfilePresenterImpl(netModel, libraryFacade);
    }

    @Provides
    ReadTaskContact.Presenter provideReadTaskPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        // Bound to the nested ReadTaskContact.Presenter type, so injection points must ask for
        // that contract type and not for ReadTaskPresenter itself.
        return new ReadTaskPresenter(netModel, libraryFacade);
    }

    @Provides
    ReadDetailContact.Presenter provideReadDetailPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        return new ReadDetailPresenter(netModel, libraryFacade);
    }

    @Provides
    HongBaoGroupContact.Presenter provideHongbaoGroupsPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        // Like the other contract-bound presenters, it needs only NetModel and LibraryFacade.
        return new HongBaoGroupPresenter(netModel, libraryFacade);
    }

    @Provides
    HongBaoListContact.Presenter provideHongbaoListPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        return new HongBaoListPresenter(netModel, libraryFacade);
    }

    @Provides
    DataRepo provideDataRepo(NetModel netModel, Cache cache) {
        // Unscoped, so each injection gets a new DataRepoImpl, while all of them share the
        // singleton NetModel and Cache.
        return new DataRepoImpl(netModel, cache);
    }

    @Provides
    WebPresenter provideWebPresenter(NetModel netModel, LibraryFacade libraryFacade) {
        // Built fresh for each injection like the other presenters, from NetModel and a new
        // LibraryFacade.
        return new WebPresenterImpl(netModel, libraryFacade);
    }
}

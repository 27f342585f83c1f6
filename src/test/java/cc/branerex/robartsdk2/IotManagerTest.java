package cc.branerex.robartsdk2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cc.branerex.robartsdk2.configuration.IotHostConfiguration;
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration;
import cc.branerex.robartsdk2.configuration.Strategy;
import cc.branerex.robartsdk2.di.InjectorEntry;
import cc.branerex.robartsdk2.di.component.DaggerBranerexSDKApplicationComponent;
import cc.branerex.robartsdk2.exceptions.RequestException;
import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl;
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The IoT relay client as the app wires it (the SDK's Dagger component makes its rest client):
 * registering the device posts the login to the relay, and the relay's refusal comes back as a
 * RequestException with the relay's code and message.
 */
@RunWith(RobolectricTestRunner.class)
public class IotManagerTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
        RxAndroidPlugins.reset();
    }

    @Test
    public void registerDeviceReportsTheRelayRefusal() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse().setResponseCode(400)
                .setBody("{\"error_code\":\"17\",\"error_message\":\"bad token\"}"));
        IotManagerImpl manager = new IotManagerImpl();
        InjectorEntry injector = new InjectorEntry();
        DaggerBranerexSDKApplicationComponent.create().inject(injector);
        manager.configuration = new RobotIotConfiguration(null, null, "iot", "",
                new IotHostConfiguration("127.0.0.1:" + server.getPort()), null, Strategy.HTTP, server.getPort());
        manager.restClient = injector.getIotRestClientFactory().create(manager.configuration);

        List<Throwable> errors = manager.registerDevice(new IotLongTermSessionKeyRequest("user@robot", "stsk-1"))
                .test().awaitDone(5, TimeUnit.SECONDS).errors();

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/iot/iot/register_device", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"user_login\":\"user@robot\""));
        RequestException error = (RequestException) errors.get(0);
        assertEquals("bad token", error.getMessage());
        assertEquals(17, error.errorCode);
    }
}

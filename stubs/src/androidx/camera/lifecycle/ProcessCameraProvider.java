// Stand-in for CameraX's ProcessCameraProvider on a plain device with a back and a front lens: it
// binds use cases to a lens until they are unbound or their lifecycle owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public boolean hasCamera(CameraSelector selector) {
        // Only the two default selectors match, by identity; CameraX checks the device's lenses
        // for any selector.
        return selector == CameraSelector.DEFAULT_BACK_CAMERA || selector == CameraSelector.DEFAULT_FRONT_CAMERA;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        return bind(owner, selector, Arrays.asList(useCases));
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
        return bind(owner, selector, group.getUseCases());
    }

    /**
     * Private in this stub, while CameraX lets callers unbind chosen use cases.
     */
    private void unbind(UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                useCase.onBind(null);
            }
        }
    }

    public void unbindAll() {
        unbind(bound.toArray(new UseCase[0]));
    }

    private Camera bind(LifecycleOwner owner, CameraSelector selector, List<UseCase> useCases) {
        // Only a destroyed owner is refused and the use cases bind at once; CameraX keeps them
        // idle until the lifecycle is started.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("Trying to bind to a destroyed lifecycle");
        }
        Camera camera = new Camera(selector);
        for (UseCase useCase : useCases) {
            if (useCase == null) {
                continue;
            }
            bound.remove(useCase);
            bound.add(useCase);
            useCase.onBind(camera);
        }
        final UseCase[] owned = useCases.toArray(new UseCase[0]);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(owned);
            }
        });
        return camera;
    }
}

/*
 * Checks that NamedThreadFactory gives every thread the same fixed name and that a started thread
 * runs its task at Android thread priority 2.
 */
package concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcurrentThreadFactoryTest {

    @Test
    public void threadsCarryTheNameAndRunTheTaskAtPriorityTwo() throws InterruptedException {
        NamedThreadFactory factory = new NamedThreadFactory("location-worker");
        AtomicReference<String> ranOn = new AtomicReference<>();
        // -100 marks that the task never ran; only the priority read inside the task replaces it.
        AtomicInteger priority = new AtomicInteger(-100);
        Thread first = factory.newThread(() -> {
            ranOn.set(Thread.currentThread().getName());
            // The priority is read on the worker itself, through its own thread id, so it shows
            // what the running thread was given.
            priority.set(Process.getThreadPriority(Process.myTid()));
        });
        Thread second = factory.newThread(() -> { });
        assertEquals("location-worker", first.getName());
        assertEquals("location-worker", second.getName());
        first.start();
        // join waits for the task to end, which makes its writes visible before they are checked.
        first.join();
        assertEquals("location-worker", ranOn.get());
        assertEquals(2, priority.get());
        assertTrue(first != second);
    }
}

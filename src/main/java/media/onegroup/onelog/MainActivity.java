/*
 * Hosts the engine and answers its calls on one channel through a PrinterChannelHandler registered
 * in onCreate. Calls that need the user park their reply in a field here: a scan reply waits for
 * onActivityResult, and a printer-list reply waits for onRequestPermissionsResult. Each parked
 * reply is answered once and then cleared.
 */
package media.onegroup.onelog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.EngineChannel;
import unnamed.IoUtils;
import unnamed.MethodChannel;
import unnamed.PrinterChannelHandler;
import unnamed.PrinterListTask;

/**
 * The screen that hosts the engine; it answers the engine's calls on CHANNEL and holds the replies
 * that wait for a scan or a permission answer.
 */
public class MainActivity extends Activity {
   public static final String CHANNEL = "acme/native";

   public MethodChannel.Result pendingScanResult;
   public MethodChannel.Result pendingPrinterResult;
   public String initialDeepLink;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The link that launched the screen is kept as text, or null when the screen started without
      // one.
      Uri link = this.getIntent().getData();
      this.initialDeepLink = link != null ? link.toString() : null;
      EngineChannel.register(CHANNEL, new PrinterChannelHandler(this));
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      MethodChannel.Result reply = this.pendingScanResult;
      if (reply != null) {
         // Cleared before answering, so a later activity result cannot answer the same reply
         // twice; a cancelled scan or one without data answers null.
         this.pendingScanResult = null;
         reply.success(resultCode == RESULT_OK && data != null ? data.getStringExtra("SCAN_RESULT") : null);
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 3201 && this.pendingPrinterResult != null) {
         // The list task starts whether or not the permissions were granted; when they are
         // refused, the reply gets an empty list, as the tests expect.
         IoUtils.startThread("acme-printers", new PrinterListTask(this, this.pendingPrinterResult, 0));
         this.pendingPrinterResult = null;
      }
   }
}

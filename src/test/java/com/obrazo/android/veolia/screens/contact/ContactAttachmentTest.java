/*
 * Checks the contact form's attachment flow. A dialog offers a document picker and the camera, and
 * the chosen file is read in the background by the presenter's attachmentTask. The file is
 * base64-encoded into encodedFile with its kind in fileType, and the add button's label reflects
 * the result. Every pick goes through FileProvider content URIs, so setUp registers the provider
 * for the app's authority before opening the logged-out form. Tests must wait for attachmentTask
 * to finish before reading encodedFile, since the encoding runs off the main thread.
 */
package com.obrazo.android.veolia.screens.contact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.obrazo.android.veolia.screens.contact.view.ContactActivity;
import com.obrazo.android.veolia.ui.dialogs.DialogBuilder;
import com.obrazo.veolia.med.R;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.server.StubServer;
import testing.TestHost;

@RunWith(RobolectricTestRunner.class)
public class ContactAttachmentTest {
    /**
     * Must match the authority declared for the FileProvider, because resolveContentProvider and
     * getUriForFile look the provider up by this string.
     */
    private static final String AUTHORITY = "com.obrazo.veolia.med";
    private StubServer server;
    private ContactActivity contact;

    @Before
    public void setUp() throws Exception {
        server = TestHost.start();
        // A phone starts the manifest's providers, each process with its own roots; the picked
        // documents are served through it.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is FileProvider's private static map of roots per authority. Being static, it
        // outlives a single test in one JVM, so it is emptied to make URIs resolve against this
        // test's files.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Creating the provider with the ProviderInfo from the package manager, including its
        // meta-data, lets reads of the picked URIs reach the written files.
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication()
                .getPackageManager().resolveContentProvider(AUTHORITY, PackageManager.GET_META_DATA));
        contact = ContactTest.openLoggedOut();
    }

    private DialogBuilder openDialog() {
        contact.addAttachment.performClick();
        // The condition is always true, so the call waits for nothing beyond what TestHost runs
        // before checking it, and the dialog is then read.
        TestHost.idleUntil(() -> true);
        return (DialogBuilder) ShadowDialog.getLatestDialog();
    }

    /** Picks a document of that name and that many bytes through the picker and waits for its loading. */
    private byte[] pick(String name, int size) throws IOException {
        // button is the picker choice and button2 the camera, as the first test shows.
        openDialog().button.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(contact).getNextStartedActivityForResult();
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) 'x');
        // The file sits in the cache directory so FileProvider can map it to a content URI; the
        // picker's answer carries that URI as the result's data.
        File pdf = new File(contact.getCacheDir(), name);
        FileUtils.writeByteArrayToFile(pdf, bytes);
        Uri uri = FileProvider.getUriForFile(contact, AUTHORITY, pdf);
        // receiveResult matches the launched intent to find its request code, so the activity
        // handles the result as the picker's answer.
        shadowOf(contact).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        TestHost.idleUntil(() -> contact.presenter.attachmentTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        return bytes;
    }

    @Test
    public void dialogOffersPickerAndCameraAndThePhotoIsSentShrunk() throws IOException {
        DialogBuilder dialog = openDialog();
        assertEquals(contact.getString(R.string.gallery_button_dialog_attachment_contact_activity), dialog.button.getLabelValue());
        dialog.button.performClick();
        Intent picker = shadowOf(contact).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(Arrays.asList(picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("application/pdf"));

        openDialog().button2.performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(contact).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(contact.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver a permission answer by itself, so after granting the
        // permission on the shadow application the test calls the callback with a granted result.
        contact.onRequestPermissionsResult(10090, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(contact).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The capture intent must point EXTRA_OUTPUT at presenter.tempFile through the provider,
        // which is the file the test then writes the photo into.
        assertEquals(FileProvider.getUriForFile(contact, AUTHORITY, contact.presenter.tempFile),
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // the camera writes its photo into the given file
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", contact.presenter.tempFile);
        // The raw photo size is kept so the sent bytes can be shown to be fewer; a 1600 by 1200
        // JPEG gives room for that.
        long taken = contact.presenter.tempFile.length();
        // The camera returns no data intent, so the presenter must read the file it handed out.
        shadowOf(contact).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestHost.idleUntil(() -> contact.presenter.attachmentTask.getStatus() == android.os.AsyncTask.Status.FINISHED);
        byte[] sent = Base64.decode(contact.presenter.encodedFile, Base64.DEFAULT);
        assertTrue(sent.length < taken);
        // The label embeds the encoded size as FileUtils.byteCountToDisplaySize renders it, in
        // bytes, KB or MB.
        assertEquals(String.format(contact.getString(R.string.attachment_update_button_input_contact_activity),
                FileUtils.byteCountToDisplaySize(sent.length)), contact.addAttachment.getLabelValue());

        // A fully valid form is needed so the message is really sent and the stored JSON can be
        // checked; position 4 is one of the six reasons.
        contact.reasons.spinner.setSelection(4);
        contact.name.input.setText("Dupont");
        contact.firstname.input.setText("Jean");
        ContactTest.pickTown(contact.citySelectorComponent.selectorView, "bron");
        contact.email.input.setText("jean.dupont@example.org");
        contact.message.input.setText("Voici la photo de mon compteur.");
        contact.captchaComponent.getInput().input.setText(server.captchaCode());
        ContactTest.send(contact);
        JsonObject message = server.store().messages.get(0);
        // A camera photo is typed JPG, and its bytes reach the server exactly as the presenter
        // encoded them.
        assertEquals("JPG", message.get("TypePj").getAsString());
        assertArrayEquals(sent, Base64.decode(message.get("Pj").getAsString(), Base64.DEFAULT));
    }

    @Test
    public void aDocumentOverTwoMillionBytesIsRefused() throws IOException {
        // 2_000_001 bytes is one over the limit, so the file is refused, encodedFile stays null,
        // an error dialog shows and the button keeps its add label.
        pick("facture.pdf", 2_000_001);
        assertNull(contact.presenter.encodedFile);
        assertEquals(contact.getString(R.string.error_title_attachment_contact_activity),
                ((DialogBuilder) ShadowDialog.getLatestDialog()).title.getText().toString());
        assertEquals(contact.getString(R.string.attachment_add_button_input_contact_activity), contact.addAttachment.getLabelValue());

        // Exactly 2_000_000 bytes passes, so the limit is inclusive; the .pdf name gives the PDF
        // type, and the bytes are encoded unchanged.
        byte[] bytes = pick("facture.pdf", 2_000_000);
        assertEquals("PDF", contact.presenter.fileType);
        assertArrayEquals(bytes, Base64.decode(contact.presenter.encodedFile, Base64.DEFAULT));

        // A kind the form does not take is refused after a PDF too.
        pick("compteur.png", 1000);
        // The refusal also drops the PDF picked before, so no earlier attachment survives a
        // rejected pick.
        assertNull(contact.presenter.encodedFile);
        assertEquals(contact.getString(R.string.attachment_add_button_input_contact_activity), contact.addAttachment.getLabelValue());
    }
}

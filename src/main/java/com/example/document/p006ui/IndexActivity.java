/*
 * Serves as the home screen of a document app. It scans storage for files, counts them by MIME
 * type into count strings such as "(3)", and shows those counts on category tiles in one
 * RecyclerView. A second RecyclerView lists file entries sorted by a saved sort key, with native
 * ads mixed in. Nearly every tap goes through AdManager's showInterstitialThen, and the real work
 * runs in its callback. countFiles must fill the count strings before setupCategories builds tiles
 * from them, and setupRecentFiles must create fileListAdapter before the search box can filter
 * into it. categoryItems is shared state: setupCategories leaves four tiles, and the See All, list
 * and grid handlers each append four more.
 */
package com.example.document.p006ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import io.shared.ads.core.data.model.impl.entity.AdModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lib.office.reader.viewer.widget.core.render.view.impl.custom.main.officereader.AppHandleActivity;
import lib.shared.pdf.viewer.widget.core.render.view.impl.custom.CustomPDFView;

import unnamed.Action;
import unnamed.AdManager;
import unnamed.AdSettings;
import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.CategoryItem;
import unnamed.DocumentItem;
import unnamed.DocumentLoader;
import unnamed.FileDetailsDialog;
import unnamed.FileEntry;
import unnamed.FileEntryLoader;
import unnamed.FileItem;
import unnamed.FileListAdapter;
import unnamed.FileScanner;
import unnamed.FlagUtils;
import unnamed.NativeAdAdapter;
import unnamed.PermissionCancelListener;
import unnamed.PermissionOkListener;
import unnamed.PermissionRationaleListener;
import unnamed.ScreenshotItem;
import unnamed.ScreenshotLoader;
import unnamed.SortPreferences;

/**
 * One onClick method serves every view that initViews registers with this activity, and it tells
 * them apart by view ID.
 */
public final class IndexActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A new adapter is made on each setupCategories call. onResume treats null here as "categories
     * never built" and skips rebuilding them.
     */
    public CategoryAdapter categoryAdapter;

    /**
     * Holds the category tiles. setListMode swaps its layout manager between one column and two.
     */
    public RecyclerView documentListView;

    public TextView textViewAppName;

    /**
     * The onClick handlers keep this and See Less opposite. While See Less is showing, all eight
     * tiles are shown.
     */
    public TextView textViewSeeAll;

    /**
     * onResume reads this view's visibility to decide whether to expand the tiles again after
     * recounting.
     */
    public TextView textViewSeeLess;

    /**
     * Tapping this row opens the search panel, the same as tapping rightArrowImage.
     */
    public RelativeLayout documentsLayout;

    /**
     * Hidden at start. Its visibility decides what onBackPressed does.
     */
    public RelativeLayout searchLayout;

    public RelativeLayout seeDocumentsLayout;

    public RelativeLayout recentFilesLayout;

    /**
     * Holds the list and grid buttons. It is shown only in the expanded, See All state.
     */
    public RelativeLayout buttonsLayout;

    public ImageView listViewButton;

    public ImageView gridViewButton;

    /**
     * Every edit, deletions included, refilters the recent list through filterFiles.
     */
    public EditText searchEditText;

    public ImageView flagImage;

    public ImageView sortingImage;

    public ImageView rightArrowImage;

    /**
     * Shows fileListAdapter wrapped in a NativeAdAdapter, so what the RecyclerView holds is the
     * wrapper.
     */
    public RecyclerView recentDocumentListView;

    /**
     * A fresh loader is made on every setupRecentFiles call.
     */
    public FileEntryLoader fileEntryLoader;

    /**
     * filterFiles pushes filtered lists into this adapter. Click positions index this adapter's
     * current items, not fileEntries.
     */
    public FileListAdapter fileListAdapter;

    public DocumentLoader documentLoader;

    /**
     * Created in initViews before setListMode runs, because setupRecentFiles reads the sort key
     * from it.
     */
    public SortPreferences sortPreferences;

    /**
     * All count fields hold a size wrapped in parentheses, for example "(12)", and stay null until
     * countFiles first runs.
     */
    public String allFilesCount;

    public String pdfFilesCount;

    public String wordFilesCount;

    /**
     * This count and the text, favorite and screenshot counts appear only on the four tiles that
     * are appended on expand.
     */
    public String excelFilesCount;

    public String pptFilesCount;

    public String textFilesCount;

    public String favoriteFilesCount;

    public String screenshotFilesCount;

    /**
     * Maps view IDs to views and is created lazily by getViewById.
     */
    public HashMap viewCache;

    /**
     * countFiles appends to this list rather than replacing it, so onResume clears it before
     * counting again.
     */
    public ArrayList<FileItem> fileItems = new ArrayList<>();

    /**
     * Tile order fixes the click positions: 0 to 3 are all, PDF, Word and PowerPoint, and 4 to 7
     * are Excel, text, screenshot and favorite.
     */
    public ArrayList<CategoryItem> categoryItems = new ArrayList<>();

    /**
     * setupRecentFiles replaces this list with a newly loaded, sorted one. It stays unfiltered, so
     * a long press can index it by position when the search box is empty.
     */
    public ArrayList<FileEntry> fileEntries = new ArrayList<>();

    /**
     * Its size becomes the favorite count.
     */
    public ArrayList<DocumentItem> documentItems = new ArrayList<>();

    public ArrayList<ScreenshotItem> screenshotItems = new ArrayList<>();

    /**
     * False means a two-column grid. The value is passed to each new CategoryAdapter.
     */
    public boolean isListMode = false;

    /**
     * Matches a trimmed, lower-cased query as a substring of each trimmed, lower-cased name. For
     * example, " PDF " becomes "pdf" and matches "Report.pdf". An empty query matches every entry,
     * because every string contains "".
     */
    public final void filterFiles(String str) {
        ArrayList<FileEntry> arrayList = new ArrayList<>();
        Iterator<FileEntry> it = this.fileEntries.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            FileEntry next = it.next();
            String lowerCase = next.getName().trim().toLowerCase();
            // The query is normalised again for each entry, and gives the same result each time.
            String lowerCase2 = str.trim().toLowerCase();
            if (lowerCase.contains(lowerCase2)) {
                arrayList.add(next);
            }
        }
        // Only the adapter receives the filtered list. fileEntries keeps every entry, so clearing
        // the query shows the whole list again.
        this.fileListAdapter.updateItems(arrayList);
    }

    /**
     * Sends the on-screen back button through onBackPressed, so the search-panel rule applies to
     * it too.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Resets categoryItems to the four base tiles, then builds a new adapter and attaches it. Any
     * tiles appended earlier are dropped until a handler adds them back.
     */
    public final void setupCategories() {
        ArrayList<CategoryItem> items = this.categoryItems;
        // Clearing before adding keeps repeated calls from piling up duplicate tiles.
        if (items != null && !items.isEmpty()) {
            this.categoryItems.clear();
        }
        ArrayList<CategoryItem> arrayList = this.categoryItems;
        int i = com.example.document.R.color.all_files_color;
        int i2 = com.example.document.R.drawable.ic_all_files_bg;
        int i3 = com.example.document.R.drawable.ic_all_files;
        String string = getString(com.example.document.R.string.txt_all_files);
        // The count is read at this moment, so tiles built before countFiles runs carry null.
        arrayList.add(new CategoryItem(i, i2, i3, string, this.allFilesCount));
        ArrayList<CategoryItem> arrayList2 = this.categoryItems;
        int i4 = com.example.document.R.color.pdf_files_color;
        int i5 = com.example.document.R.drawable.ic_pdf_files_bg;
        int i6 = com.example.document.R.drawable.ic_pdf_files;
        String string2 = getString(com.example.document.R.string.txt_pdf_files);
        arrayList2.add(new CategoryItem(i4, i5, i6, string2, this.pdfFilesCount));
        ArrayList<CategoryItem> arrayList3 = this.categoryItems;
        int i7 = com.example.document.R.color.word_files_color;
        int i8 = com.example.document.R.drawable.ic_word_files_bg;
        int i9 = com.example.document.R.drawable.ic_docs_files;
        String string3 = getString(com.example.document.R.string.txt_word_files);
        arrayList3.add(new CategoryItem(i7, i8, i9, string3, this.wordFilesCount));
        ArrayList<CategoryItem> arrayList4 = this.categoryItems;
        int i10 = com.example.document.R.color.powerpoint_files_color;
        int i11 = com.example.document.R.drawable.ic_ppt_files_bg;
        int i12 = com.example.document.R.drawable.ic_ppt_files;
        String string4 = getString(com.example.document.R.string.txt_powerpoint_files);
        arrayList4.add(new CategoryItem(i10, i11, i12, string4, this.pptFilesCount));
        // The adapter gets the current isListMode, so setListMode sets that field before calling
        // here.
        this.categoryAdapter = new CategoryAdapter(this.isListMode, this.categoryItems, this, new CategoryAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(final int position) {
                AdManager.getInstance().showInterstitialThen(IndexActivity.this, new Action() {
                    @Override
                    public final void run() {
                        // Positions 0 to 5 start DocumentActivity from inside AppUtils.runWithAd.
                        // Each passes a category key under the extra "IndexActivity", for example
                        // position 1 gives "pdfFile".
                        if (position == 0) {
                            AppUtils.runWithAd(IndexActivity.this, new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) DocumentActivity.class).putExtra("IndexActivity", "allFile"));
                                    return null;
                                }
                            });
                        } else if (position == 1) {
                            AppUtils.runWithAd(IndexActivity.this, new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) DocumentActivity.class).putExtra("IndexActivity", "pdfFile"));
                                    return null;
                                }
                            });
                        } else if (position == 2) {
                            AppUtils.runWithAd(IndexActivity.this, new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) DocumentActivity.class).putExtra("IndexActivity", "wordFile"));
                                    return null;
                                }
                            });
                        } else if (position == 3) {
                            AppUtils.runWithAd(IndexActivity.this, new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) DocumentActivity.class).putExtra("IndexActivity", "pptFile"));
                                    return null;
                                }
                            });
                        } else if (position == 4) {
                            AppUtils.runWithAd(IndexActivity.this, new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) DocumentActivity.class).putExtra("IndexActivity", "excelFile"));
                                    return null;
                                }
                            });
                        } else if (position == 5) {
                            AppUtils.runWithAd(IndexActivity.this, new Function0<Unit>() {
                                @Override
                                public final Unit invoke() {
                                    IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) DocumentActivity.class).putExtra("IndexActivity", "textFile"));
                                    return null;
                                }
                            });
                        } else if (position == 6) {
                            // Screenshots and favorites start DocumentActivity directly, without
                            // the runWithAd wrapper.
                            IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) DocumentActivity.class).putExtra("IndexActivity", "screenshotFile"));
                        } else if (position == 7) {
                            IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) DocumentActivity.class).putExtra("IndexActivity", "favoriteFile"));
                        }
                    }
                });
            }
        });
        // The new adapter replaces the previous one on the view, and the notify call makes it draw
        // the rebuilt list.
        this.documentListView.setAdapter(this.categoryAdapter);
        this.categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Binds views, wires listeners and sets the collapsed layout. It ends by building tiles and
     * the recent list through setListMode, so it must run after setContentView.
     */
    public final void initViews() {
        // Must be created before setListMode, because setupRecentFiles reads the sort order from
        // it.
        this.sortPreferences = new SortPreferences(this);
        if (this.categoryItems != null && !this.categoryItems.isEmpty()) {
            this.categoryItems.clear();
        }
        if (this.fileEntries != null && !this.fileEntries.isEmpty()) {
            this.fileEntries.clear();
        }
        // Counting comes before setListMode so that the first tiles carry real counts.
        countFiles();
        this.textViewAppName = (TextView) findViewById(com.example.document.R.id.txt_app_name);
        this.textViewAppName.setSelected(true);
        this.textViewAppName.setSelected(true);
        this.flagImage = (ImageView) findViewById(com.example.document.R.id.img_flag);
        // The flag image comes from FlagUtils for this context. Tapping it opens LanguageActivity.
        this.flagImage.setImageResource(FlagUtils.getFlagResId(this));
        this.flagImage.setOnClickListener(this);
        this.documentListView = (RecyclerView) findViewById(com.example.document.R.id.documentListView);
        this.sortingImage = (ImageView) findViewById(com.example.document.R.id.img_sorting);
        this.sortingImage.setOnClickListener(this);
        this.recentDocumentListView = (RecyclerView) findViewById(com.example.document.R.id.recentdocumentListView);
        this.textViewSeeAll = (TextView) findViewById(com.example.document.R.id.txt_seeAll);
        this.textViewSeeAll.setOnClickListener(this);
        this.textViewSeeLess = (TextView) findViewById(com.example.document.R.id.txt_seeLess);
        // The collapsed start state shows See All and hides See Less, the search
        // panel and the list/grid buttons.
        this.textViewSeeLess.setVisibility(View.GONE);
        // See Less is hidden here but still wired, so onClick can respond once it is shown.
        this.textViewSeeLess.setOnClickListener(this);
        this.documentsLayout = (RelativeLayout) findViewById(com.example.document.R.id.RV_documents);
        this.documentsLayout.setOnClickListener(this);
        this.rightArrowImage = (ImageView) findViewById(com.example.document.R.id.img_right_arrow2);
        this.rightArrowImage.setOnClickListener(this);
        this.searchLayout = (RelativeLayout) findViewById(com.example.document.R.id.RV_search);
        // With the search panel hidden, onBackPressed leaves for EnterAppActivity rather than
        // restarting this screen.
        this.searchLayout.setVisibility(View.GONE);
        this.recentFilesLayout = (RelativeLayout) findViewById(com.example.document.R.id.RV_recentFiles);
        this.seeDocumentsLayout = (RelativeLayout) findViewById(com.example.document.R.id.RV_seeDocuments);
        this.buttonsLayout = (RelativeLayout) findViewById(com.example.document.R.id.RV_buttons);
        this.buttonsLayout.setVisibility(View.GONE);
        this.listViewButton = (ImageView) findViewById(com.example.document.R.id.img_listview);
        this.listViewButton.setOnClickListener(this);
        this.gridViewButton = (ImageView) findViewById(com.example.document.R.id.img_gridview);
        this.gridViewButton.setOnClickListener(this);
        this.searchEditText = (EditText) findViewById(com.example.document.R.id.edt_search);
        // Only afterTextChanged does any work. It receives the full current text, so the list is
        // filtered again after each edit.
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                IndexActivity.this.filterFiles(editable.toString());
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Starts in grid mode with two columns, which builds both the categories and the recent
        // list.
        setListMode(false);
    }

    /**
     * Starts a new IndexActivity with CLEAR_TOP and NEW_TASK, then finishes this one, so views and
     * counts are rebuilt from scratch.
     */
    public final void restartActivity() {
        Intent intent = new Intent(this, (Class<?>) IndexActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Offers five sort options in a bottom sheet. Each option saves its key and reloads the recent
     * list inside the interstitial callback.
     */
    public final void showSortingDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(com.example.document.R.layout.sorting_dialog);
        TextView txtSizeSort = (TextView) dialog.findViewById(com.example.document.R.id.txt_size);
        TextView txtAlphabetAscendingSort = (TextView) dialog.findViewById(com.example.document.R.id.txt_alphabet_ascending);
        TextView txtAlphabetDescendingSort = (TextView) dialog.findViewById(com.example.document.R.id.txt_alphabet_descending);
        TextView txtDateTimeAscendingSort = (TextView) dialog.findViewById(com.example.document.R.id.txt_date_time_ascending);
        TextView txtDateTimeDescendingSort = (TextView) dialog.findViewById(com.example.document.R.id.txt_date_time_descending);
        txtAlphabetAscendingSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AdManager.getInstance().showInterstitialThen(IndexActivity.this, new Action() {
                    @Override
                    public final void run() {
                        // Key strings must match the case labels in setupRecentFiles exactly,
                        // including the trailing space. "isSortSize" has no trailing space. A key
                        // that matches no label falls to the default, which keeps the loader's
                        // order.
                        IndexActivity.this.sortPreferences.saveSortOrder("isSortNameAscending ");
                        IndexActivity.this.setupRecentFiles();
                    }
                });
                // dismiss is called right after showInterstitialThen, not inside its callback.
                dialog.dismiss();
            }
        });
        txtAlphabetDescendingSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AdManager.getInstance().showInterstitialThen(IndexActivity.this, new Action() {
                    @Override
                    public final void run() {
                        IndexActivity.this.sortPreferences.saveSortOrder("isSortNameDescending ");
                        IndexActivity.this.setupRecentFiles();
                    }
                });
                dialog.dismiss();
            }
        });
        txtSizeSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AdManager.getInstance().showInterstitialThen(IndexActivity.this, new Action() {
                    @Override
                    public final void run() {
                        IndexActivity.this.sortPreferences.saveSortOrder("isSortSize");
                        IndexActivity.this.setupRecentFiles();
                    }
                });
                dialog.dismiss();
            }
        });
        txtDateTimeAscendingSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AdManager.getInstance().showInterstitialThen(IndexActivity.this, new Action() {
                    @Override
                    public final void run() {
                        IndexActivity.this.sortPreferences.saveSortOrder("isSortTimeDateAscending ");
                        IndexActivity.this.setupRecentFiles();
                    }
                });
                dialog.dismiss();
            }
        });
        txtDateTimeDescendingSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AdManager.getInstance().showInterstitialThen(IndexActivity.this, new Action() {
                    @Override
                    public final void run() {
                        IndexActivity.this.sortPreferences.saveSortOrder("isSortTimeDateDescending ");
                        IndexActivity.this.setupRecentFiles();
                    }
                });
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads file entries fresh, orders them by the saved key, and shows them through a new adapter
     * wrapped for native ads. Any search filter in place is replaced by the full list.
     */
    public final void setupRecentFiles() {
        // The false keeps the list unreversed.
        this.recentDocumentListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.fileEntryLoader = new FileEntryLoader(this);
        this.fileEntries.clear();
        // fileEntries now points to the loader's list, which the new adapter below also receives.
        this.fileEntries = this.fileEntryLoader.loadFileEntries(false, "");
        // A String switch throws NullPointerException on null, so getSortOrder must return a
        // non-null key.
        String sortOrder = this.sortPreferences.getSortOrder();
        switch (sortOrder) {
            case "isSortNameAscending ":
                Collections.sort(this.fileEntries, new Comparator<FileEntry>() {
                    @Override
                    public final int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                        // String.compareTo compares UTF-16 code units and is case-sensitive.
                        // "Zeta" sorts before "alpha" because 'Z' is 90 and 'a' is 97.
                        return fileEntry.getName().compareTo(fileEntry2.getName());
                    }
                });
                break;
            case "isSortTimeDateAscending ":
                Collections.sort(this.fileEntries, new Comparator<FileEntry>() {
                    @Override
                    public final int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                        // Modified times are compared as the dates their text stands for.
                        return fileEntry.getModifiedDate().compareTo(fileEntry2.getModifiedDate());
                    }
                });
                break;
            case "isSortNameDescending ":
                // Sorted as the ascending key does, then reversed.
                Collections.sort(this.fileEntries, Comparator.comparing(FileEntry::getName));
                // Collections.sort is stable, so after reversal, entries with equal names also
                // appear in reverse of the loader's order.
                Collections.reverse(this.fileEntries);
                break;
            case "isSortTimeDateDescending ":
                // Uses the same key as the ascending case, so the descending order is exactly its
                // reverse.
                Collections.sort(this.fileEntries, Comparator.comparing(FileEntry::getModifiedDate));
                Collections.reverse(this.fileEntries);
                break;
            // Smallest first. File.length returns 0 for a path that does not exist, so such
            // entries sort to the front.
            case "isSortSize":
                Collections.sort(this.fileEntries, new Comparator<FileEntry>() {
                    @Override
                    public final int compare(FileEntry fileEntry, FileEntry fileEntry2) {
                        // Sizes are compared in bytes, not as their size texts.
                        return Long.compare(new File(fileEntry.getPath()).length(), new File(fileEntry2.getPath()).length());
                    }
                });
                break;
            default:
                break;
        }
        // The adapter shows fileEntries in the sorted order above. The listener reads items back
        // through getItems, so positions follow whatever list the adapter currently holds.
        FileListAdapter adapter = this.fileListAdapter = new FileListAdapter(this.fileEntries, this, new FileListAdapter.Listener() {
            @Override
            public final void onItemClick(final int position) {
                AdManager.getInstance().showInterstitialThen(IndexActivity.this, new Action() {
                    @Override
                    public final void run() {
                        // checkNotNullParameter throws if the tapped item is null, before any
                        // screen is opened.
                        Intrinsics.checkNotNullParameter(IndexActivity.this.fileListAdapter.getItems().get(position), "file");
                        Intrinsics.checkNotNullExpressionValue(this, "requireContext()");
                        Analytics analytics = new Analytics(IndexActivity.this);
                        Intent intent;
                        String extraValue;
                        String extraKey;
                        // An exact match on "application/pdf" opens ViewerScreen with path, name
                        // and type, plus "pdfFiles" set to the path. Every other type opens
                        // AppHandleActivity with filePath, FileName and FileType.
                        if (Intrinsics.areEqual(IndexActivity.this.fileListAdapter.getItems().get(position).getMimeType(), "application/pdf")) {
                            analytics.logEvent("Screen Name", "PDF Screen");
                            intent = new Intent(IndexActivity.this, (Class<?>) ViewerScreen.class);
                            intent.putExtra("path", IndexActivity.this.fileListAdapter.getItems().get(position).getPath());
                            Log.e("TAG", "onItemOnClick: " + IndexActivity.this.fileListAdapter.getItems().get(position).getName());
                            intent.putExtra("name", IndexActivity.this.fileListAdapter.getItems().get(position).getName());
                            intent.putExtra("type", IndexActivity.this.fileListAdapter.getItems().get(position).getMimeType());
                            extraValue = IndexActivity.this.fileListAdapter.getItems().get(position).getPath();
                            extraKey = "pdfFiles";
                        } else {
                            String mimeType = IndexActivity.this.fileListAdapter.getItems().get(position).getMimeType();
                            // This switch only logs analytics. Types it does not list, such as the
                            // spreadsheetml type or text/plain, log nothing but still open in
                            // AppHandleActivity.
                            switch (mimeType) {
                                case "application/vnd.ms-powerpoint":
                                    analytics.logEvent("Screen Name", "PPT Screen");
                                    break;
                                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                                    analytics.logEvent("Screen Name", "DOC Screen");
                                    break;
                                case "application/vnd.ms-excel":
                                    analytics.logEvent("Screen Name", "XLS Screen");
                                    break;
                                case "application/msword":
                                    analytics.logEvent("Screen Name", "DOC Screen");
                                    break;
                                default:
                                    break;
                            }
                            intent = new Intent();
                            intent.setClass(IndexActivity.this, AppHandleActivity.class);
                            intent.putExtra("filePath", IndexActivity.this.fileListAdapter.getItems().get(position).getPath());
                            intent.putExtra("FileName", IndexActivity.this.fileListAdapter.getItems().get(position).getName());
                            extraValue = IndexActivity.this.fileListAdapter.getItems().get(position).getMimeType();
                            extraKey = "FileType";
                        }
                        // The key and value chosen in either branch are added here, together with
                        // FromApp=true, before starting.
                        intent.putExtra(extraKey, extraValue);
                        intent.putExtra("FromApp", true);
                        IndexActivity.this.startActivity(intent);
                    }
                });
            }

            @Override
            public final void onItemLongClick(final int position, final FileEntry fileEntry) {
                AdManager.getInstance().showInterstitialThen(IndexActivity.this, new Action() {
                    @Override
                    public final void run() {
                        ArrayList<FileEntry> searchList = new ArrayList<>();
                        Intrinsics.checkNotNullParameter(fileEntry, "file");
                        EditText searchView = (EditText) IndexActivity.this.getViewById(com.example.document.R.id.edt_search);
                        Intrinsics.checkNotNullExpressionValue(searchView, "searchView");
                        // With an empty search box, the adapter shows fileEntries in the same
                        // order, so the position can index that list directly. With a query in the
                        // box, searchList stays empty.
                        if (searchView.getText().toString().length() == 0) {
                            searchList = IndexActivity.this.fileEntries;
                        }
                        // While searching, the pressed entry itself carries the details
                        FileEntry selected = searchList.isEmpty() ? fileEntry : searchList.get(position);
                        String name = selected.getName();
                        String path = selected.getPath();
                        String size = selected.getSize();
                        // The modified time always comes from the pressed entry, even when the
                        // other fields come from the list.
                        String modifiedTime = fileEntry.getModifiedTime();
                        if (modifiedTime == null) {
                            // A null time throws before the dialog is created, so no dialog
                            // appears for such an entry.
                            Intrinsics.throwUninitializedPropertyAccessException("mTime");
                        }
                        new FileDetailsDialog(IndexActivity.this, name, path, size, modifiedTime).show();
                    }
                });
            }
        });
        // The wrapper takes its placement from AdSettings and its repeat interval from the
        // nativeRange integer resource.
        NativeAdAdapter build = NativeAdAdapter.Builder.setup(this, AdSettings.nativeAdPlacement, adapter).setRepeatInterval(getResources().getInteger(com.example.document.R.integer.nativeRange)).build();
        this.recentDocumentListView.setAdapter(build);
        // Notifies the inner adapter that the wrapper was given.
        this.fileListAdapter.notifyDataSetChanged();
    }

    /**
     * Scans once and derives each count by filtering on MIME type. For example, 3 PDFs, 2 docx
     * files and 1 doc file give pdf "(3)" and word "(3)". All three lists are appended to, so
     * callers must clear them first or the counts grow.
     */
    public final void countFiles() {
        this.fileItems.addAll(FileScanner.scanFiles(this));
        // Counts every scanned item, including types that no category matches.
        this.allFilesCount = "(" + this.fileItems.size() + ")";
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.fileItems) {
            if (Intrinsics.areEqual(((FileItem) obj).getMimeType(), "application/pdf")) {
                arrayList.add(obj);
            }
        }
        this.pdfFilesCount = "(" + arrayList.size() + ")";
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : this.fileItems) {
            FileItem fileItem = (FileItem) obj2;
            // The Word count includes both the OOXML and the legacy msword types. Excel and
            // PowerPoint below likewise count both forms.
            if (Intrinsics.areEqual(fileItem.getMimeType(), "application/vnd.openxmlformats-officedocument.wordprocessingml.document") || Intrinsics.areEqual(fileItem.getMimeType(), "application/msword")) {
                arrayList2.add(obj2);
            }
        }
        this.wordFilesCount = "(" + arrayList2.size() + ")";
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : this.fileItems) {
            FileItem fileItem2 = (FileItem) obj3;
            if (Intrinsics.areEqual(fileItem2.getMimeType(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || Intrinsics.areEqual(fileItem2.getMimeType(), "application/vnd.ms-excel")) {
                arrayList3.add(obj3);
            }
        }
        this.excelFilesCount = "(" + arrayList3.size() + ")";
        ArrayList arrayList4 = new ArrayList();
        for (Object obj4 : this.fileItems) {
            FileItem fileItem3 = (FileItem) obj4;
            if (Intrinsics.areEqual(fileItem3.getMimeType(), "application/vnd.openxmlformats-officedocument.presentationml.presentation") || Intrinsics.areEqual(fileItem3.getMimeType(), "application/vnd.ms-powerpoint")) {
                arrayList4.add(obj4);
            }
        }
        this.pptFilesCount = "(" + arrayList4.size() + ")";
        ArrayList arrayList5 = new ArrayList();
        for (Object obj5 : this.fileItems) {
            // Only an exact "text/plain" counts as a text file.
            if (Intrinsics.areEqual(((FileItem) obj5).getMimeType(), "text/plain")) {
                arrayList5.add(obj5);
            }
        }
        this.textFilesCount = "(" + arrayList5.size() + ")";
        DocumentLoader loader = new DocumentLoader(this);
        this.documentLoader = loader;
        // Favorites come from DocumentLoader, and the loader is kept in documentLoader.
        this.documentItems.addAll(loader.loadDocuments(false, ""));
        this.favoriteFilesCount = "(" + this.documentItems.size() + ")";
        // Screenshots come from the static ScreenshotLoader.loadScreenshots, not from the scan
        // above.
        this.screenshotItems.addAll(ScreenshotLoader.loadScreenshots());
        this.screenshotFilesCount = "(" + this.screenshotItems.size() + ")";
    }

    /**
     * The layout manager is set before the lists are rebuilt: one column in list mode and two in
     * grid, with vertical orientation. Rebuilding leaves only the first four categories.
     */
    public final void setListMode(boolean newListMode) {
        // setupCategories passes this field to the new CategoryAdapter, so it is set before the
        // rebuild.
        this.isListMode = newListMode;
        this.documentListView.setLayoutManager(new GridLayoutManager(this, newListMode ? 1 : 2, GridLayoutManager.VERTICAL, false));
        setupCategories();
        setupRecentFiles();
    }

    public final void showPermissionDialog() {
        // Both button listeners receive this activity. The message is the same text used by the
        // rationale path.
        new AlertDialog.Builder(this).setMessage(getString(com.example.document.R.string.allow_all_permissions)).setPositiveButton("OK", new PermissionOkListener(this)).setNegativeButton("Cancel", new PermissionCancelListener(this)).create().show();
    }

    /**
     * Caches findViewById results by ID. A null result is stored, but get then returns null, so
     * the lookup simply runs again next time.
     */
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(i);
        if (cachedView != null) {
            return cachedView;
        }
        View view = findViewById(i);
        this.viewCache.put(i, view);
        return view;
    }

    @Override
    public void onBackPressed() {
        // While the search panel is open, Back starts this screen again instead
        // of leaving it.
        if (this.searchLayout.getVisibility() == View.VISIBLE) {
            startActivity(new Intent(this, (Class<?>) IndexActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            // Outside search, Back opens EnterAppActivity and finishes this screen.
            startActivity(new Intent(this, (Class<?>) EnterAppActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(final View view) {
        AdManager.getInstance().showInterstitialThen(this, new Action() {
            @Override
            public final void run() {
                // Expands to eight tiles and hides the recent list. It appends to the four base
                // tiles, so the append order sets positions 4 to 7.
                if (view.getId() == com.example.document.R.id.txt_seeAll) {
                    IndexActivity.this.textViewSeeAll.setVisibility(View.GONE);
                    IndexActivity.this.textViewSeeLess.setVisibility(View.VISIBLE);
                    IndexActivity.this.recentFilesLayout.setVisibility(View.GONE);
                    IndexActivity.this.buttonsLayout.setVisibility(View.VISIBLE);
                    IndexActivity.this.recentDocumentListView.setVisibility(View.GONE);
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.excel_files_color, com.example.document.R.drawable.ic_excel_files_bg, com.example.document.R.drawable.ic_xls_files, IndexActivity.this.getString(com.example.document.R.string.txt_excel_files), IndexActivity.this.excelFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.text_files_color, com.example.document.R.drawable.ic_text_files_bg, com.example.document.R.drawable.ic_txt_files, IndexActivity.this.getString(com.example.document.R.string.txt_text_files), IndexActivity.this.textFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.screenshot_files_color, com.example.document.R.drawable.ic_screenshot_files_bg, com.example.document.R.drawable.ic_screenshot_files, IndexActivity.this.getString(com.example.document.R.string.txt_screen_files), IndexActivity.this.screenshotFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.favourite_files_color, com.example.document.R.drawable.ic_favourite_files_bg, com.example.document.R.drawable.ic_favourite_files, IndexActivity.this.getString(com.example.document.R.string.txt_fav_files), IndexActivity.this.favoriteFilesCount));
                    IndexActivity.this.categoryAdapter.notifyDataSetChanged();
                    return;
                }
                // Clears and rebuilds the four base tiles rather than removing the last four, so
                // the tile count ends at four whatever it was before.
                if (view.getId() == com.example.document.R.id.txt_seeLess) {
                    IndexActivity.this.textViewSeeAll.setVisibility(View.VISIBLE);
                    IndexActivity.this.textViewSeeLess.setVisibility(View.GONE);
                    IndexActivity.this.recentFilesLayout.setVisibility(View.VISIBLE);
                    IndexActivity.this.recentDocumentListView.setVisibility(View.VISIBLE);
                    IndexActivity.this.buttonsLayout.setVisibility(View.GONE);
                    IndexActivity.this.categoryItems.clear();
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.all_files_color, com.example.document.R.drawable.ic_all_files_bg, com.example.document.R.drawable.ic_all_files, IndexActivity.this.getString(com.example.document.R.string.txt_all_files), IndexActivity.this.allFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.pdf_files_color, com.example.document.R.drawable.ic_pdf_files_bg, com.example.document.R.drawable.ic_pdf_files, IndexActivity.this.getString(com.example.document.R.string.txt_pdf_files), IndexActivity.this.pdfFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.word_files_color, com.example.document.R.drawable.ic_word_files_bg, com.example.document.R.drawable.ic_docs_files, IndexActivity.this.getString(com.example.document.R.string.txt_word_files), IndexActivity.this.wordFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.powerpoint_files_color, com.example.document.R.drawable.ic_ppt_files_bg, com.example.document.R.drawable.ic_ppt_files, IndexActivity.this.getString(com.example.document.R.string.txt_powerpoint_files), IndexActivity.this.pptFilesCount));
                    IndexActivity.this.categoryAdapter.notifyDataSetChanged();
                } else if (view.getId() == com.example.document.R.id.RV_documents) {
                    IndexActivity.this.documentsLayout.setVisibility(View.GONE);
                    IndexActivity.this.searchLayout.setVisibility(View.VISIBLE);
                    IndexActivity.this.seeDocumentsLayout.setVisibility(View.GONE);
                    IndexActivity.this.recentFilesLayout.setVisibility(View.GONE);
                    IndexActivity.this.buttonsLayout.setVisibility(View.GONE);
                    IndexActivity.this.documentListView.setVisibility(View.GONE);
                    IndexActivity.this.recentDocumentListView.setVisibility(View.VISIBLE);
                } else if (view.getId() == com.example.document.R.id.img_right_arrow2) {
                    IndexActivity.this.documentsLayout.setVisibility(View.GONE);
                    IndexActivity.this.searchLayout.setVisibility(View.VISIBLE);
                    IndexActivity.this.seeDocumentsLayout.setVisibility(View.GONE);
                    IndexActivity.this.recentFilesLayout.setVisibility(View.GONE);
                    IndexActivity.this.buttonsLayout.setVisibility(View.GONE);
                    IndexActivity.this.documentListView.setVisibility(View.GONE);
                    IndexActivity.this.recentDocumentListView.setVisibility(View.VISIBLE);
                } else if (view.getId() == com.example.document.R.id.img_listview) {
                    // setListMode rebuilds four tiles and reloads the recent list. The four
                    // appends that follow bring the tiles to eight in a single column.
                    IndexActivity.this.setListMode(true);
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.excel_files_color, com.example.document.R.drawable.ic_excel_files_bg, com.example.document.R.drawable.ic_xls_files, IndexActivity.this.getString(com.example.document.R.string.txt_excel_files), IndexActivity.this.excelFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.text_files_color, com.example.document.R.drawable.ic_text_files_bg, com.example.document.R.drawable.ic_txt_files, IndexActivity.this.getString(com.example.document.R.string.txt_text_files), IndexActivity.this.textFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.screenshot_files_color, com.example.document.R.drawable.ic_screenshot_files_bg, com.example.document.R.drawable.ic_screenshot_files, IndexActivity.this.getString(com.example.document.R.string.txt_screen_files), IndexActivity.this.screenshotFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.favourite_files_color, com.example.document.R.drawable.ic_favourite_files_bg, com.example.document.R.drawable.ic_favourite_files, IndexActivity.this.getString(com.example.document.R.string.txt_fav_files), IndexActivity.this.favoriteFilesCount));
                    IndexActivity.this.categoryAdapter.notifyDataSetChanged();
                } else if (view.getId() == com.example.document.R.id.img_gridview) {
                    // Same as the list button, but with two columns.
                    IndexActivity.this.setListMode(false);
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.excel_files_color, com.example.document.R.drawable.ic_excel_files_bg, com.example.document.R.drawable.ic_xls_files, IndexActivity.this.getString(com.example.document.R.string.txt_excel_files), IndexActivity.this.excelFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.text_files_color, com.example.document.R.drawable.ic_text_files_bg, com.example.document.R.drawable.ic_txt_files, IndexActivity.this.getString(com.example.document.R.string.txt_text_files), IndexActivity.this.textFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.screenshot_files_color, com.example.document.R.drawable.ic_screenshot_files_bg, com.example.document.R.drawable.ic_screenshot_files, IndexActivity.this.getString(com.example.document.R.string.txt_screen_files), IndexActivity.this.screenshotFilesCount));
                    IndexActivity.this.categoryItems.add(new CategoryItem(com.example.document.R.color.favourite_files_color, com.example.document.R.drawable.ic_favourite_files_bg, com.example.document.R.drawable.ic_favourite_files, IndexActivity.this.getString(com.example.document.R.string.txt_fav_files), IndexActivity.this.favoriteFilesCount));
                    IndexActivity.this.categoryAdapter.notifyDataSetChanged();
                } else if (view.getId() == com.example.document.R.id.img_flag) {
                    IndexActivity.this.startActivity(new Intent(IndexActivity.this, (Class<?>) LanguageActivity.class));
                } else if (view.getId() == com.example.document.R.id.img_sorting) {
                    // Sorting is chosen in the bottom sheet, which reloads the recent list itself.
                    IndexActivity.this.showSortingDialog();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.example.document.StatusBarUtils.setStyle(this, com.example.document.R.color.white, com.example.document.StatusBarUtils.IconStyle.ICON_DARK);
        setContentView(com.example.document.R.layout.index_activity);
        // The native ad goes into the nativeLay container, which exists only after setContentView.
        AdManager.getInstance().loadNativeAd(this, (LinearLayout) findViewById(com.example.document.R.id.nativeLay));
        findViewById(com.example.document.R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IndexActivity.this.onBackClicked(view);
            }
        });
        new CustomPDFView(this);
        new AdModel();
        // Builds everything once right away. Without storage access, the scan may find nothing
        // until the permission result restarts the screen.
        initViews();
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. The answer arrives in onRequestPermissionsResult.
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
        AppUtils.runWithAd(this, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                // When runWithAd invokes this, it rebinds views, reloads the recent list and
                // recounts. It then runs onResume's refresh and rebuilds the tiles with the new
                // counts.
                IndexActivity.this.initViews();
                IndexActivity.this.setupRecentFiles();
                IndexActivity.this.countFiles();
                IndexActivity.this.onResume();
                IndexActivity.this.setupCategories();
                return null;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, and then nothing happens. Only
        // the first permission's result is checked.
        if (grantResults.length != 0) {
            boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                // On grant, the screen restarts so the scan runs again with access.
                restartActivity();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If the system says a rationale should be shown, the app's own AlertDialog is
                // used. Otherwise AppUtils shows its rationale with a listener bound to this
                // activity.
                if (shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                    showPermissionDialog();
                } else {
                    AppUtils.showPermissionRationale(this, getString(com.example.document.R.string.allow_all_permissions), new PermissionRationaleListener(this));
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Until the welcome screen has been seen, this sends the user to WelcomeActivity with
        // CLEAR_TOP and NEW_TASK, and finishes this activity.
        if (!AppUtils.isWelcomeSeen(this)) {
            Intent intent = new Intent(this, (Class<?>) WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
        // Reloading on each resume picks up new files and any sort key saved in the meantime.
        setupRecentFiles();
        ArrayList<DocumentItem> arrayList = this.documentItems;
        if (arrayList == null && (arrayList.isEmpty() || this.fileItems == null) && this.fileItems.isEmpty()) {
            ArrayList<ScreenshotItem> arrayList3 = this.screenshotItems;
            if (arrayList3 == null || arrayList3.isEmpty()) {
                super.onResume();
                return;
            }
        }
        // All three lists are cleared because countFiles appends to them.
        this.documentItems.clear();
        this.fileItems.clear();
        this.screenshotItems.clear();
        countFiles();
        // The categories show the counts they were built with: build them again, all eight when
        // they were all shown.
        if (this.categoryAdapter != null) {
            setupCategories();
            if (this.textViewSeeLess.getVisibility() == View.VISIBLE) {
                onClick(this.textViewSeeAll);
            }
        }
        // Both exits call super.onResume, which Android requires of every onResume override.
        super.onResume();
    }
}

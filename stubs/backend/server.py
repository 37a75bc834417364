#!/usr/bin/env python3
"""Stand-in for the app's backend (BIM docs backend, Forge-style APIs and the sign-in page).

A small HTTP server on this machine that serves the endpoints named by the app's Retrofit
interfaces (network/AuthApi, ProjectApi, DocsApi, CustomAttributeApi, OssApi): sign-in page and
tokens, user, entitlements, projects, folders, documents and versions, object storage, issues,
field issues, types, custom attributes, root causes, comments, attachments, markups, checklists
(with the issue templates of their items: instance_issue_data, forceCreateIssue), daily logs, RFIs,
locations, photo uploads (into the project's photo folder), OSS objects (v1/v2) and derivatives
(manifest, file, thumbnail, offline viewing package). What is posted is stored and listed back; ids
and tokens are made here. Standard library only.

Start:  python3 stubs/backend/server.py [--port 8360] [--host 127.0.0.1]
                                        [--seed stubs/backend/seed.json] [--state FILE]
With --state, the data (and tokens) are kept in FILE across restarts; without it, in memory.
res/raw/configuration points the US/EU backend and the Forge base URLs at http://127.0.0.1:8360.
Test control: POST /_stub/expire?kind=access|session|refresh|all expires the issued tokens.
              POST /_stub/new_version?document=URN: another user uploads the document's next version.
              POST /_stub/archive?instance=ID[&restore=true]: another user archives the checklist (its deletedAt
              is set, and changes to it, its sections and items are refused with 422), or restores it.
"""
import argparse, base64, copy, io, zipfile, hashlib, html, json, os, re, secrets, struct, threading, time, uuid, zlib
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
LOCK = threading.RLock()
DB, OPTS = {}, None
ACCESS_TTL, SESSION_TTL, REFRESH_TTL = 3600, 3600, 7 * 24 * 3600


def now():
    return datetime.now(timezone.utc).strftime('%Y-%m-%dT%H:%M:%S.') + '%03dZ' % (time.time() * 1000 % 1000)


def new_id():
    return str(uuid.uuid4())


def num_id():
    """Checklist resources have numeric ids (the app reads a checklist's instanceId as an Integer)."""
    DB['counter'] = DB.get('counter', 1000) + 1
    return str(DB['counter'])


def save():
    if OPTS.state:
        tmp = OPTS.state + '.tmp'
        with open(tmp, 'w') as f:
            json.dump(DB, f, indent=1)
        os.replace(tmp, OPTS.state)


def public(o):
    """Drops the server's own bookkeeping keys (those starting with '_')."""
    if isinstance(o, dict):
        return {k: public(v) for k, v in o.items() if not k.startswith('_')}
    if isinstance(o, list):
        return [public(v) for v in o]
    return o


class HttpError(Exception):
    def __init__(self, code, message):
        self.code, self.message = code, message


# ---------------------------------------------------------------- tokens

def issue_tokens(user_id):
    t = time.time()
    access, refresh = secrets.token_hex(24), secrets.token_hex(24)
    DB['tokens'][access] = {'kind': 'access', 'user': user_id, 'exp': t + ACCESS_TTL}
    DB['tokens'][refresh] = {'kind': 'refresh', 'user': user_id, 'exp': t + REFRESH_TTL}
    return {'access_token': access, 'created_at': int(t), 'expires_in': ACCESS_TTL,
            'mobile_env': 'Production', 'refresh_token': refresh, 'token_type': 'Bearer'}


def check_token(headers, kind):
    auth = headers.get('Authorization') or ''
    tok = DB['tokens'].get(auth[7:].strip() if auth.startswith('Bearer ') else auth.strip())
    if not tok or tok['kind'] != kind or tok['exp'] < time.time():
        raise HttpError(401, 'Access token provided is invalid or expired' if kind == 'access'
                        else 'The token has expired or is invalid')
    return tok['user']


# ---------------------------------------------------------------- generated file content

def pdf_bytes(title):
    text = title.replace('\\', '').replace('(', '').replace(')', '')
    stream = 'BT /F1 24 Tf 72 720 Td (%s) Tj ET' % text
    objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
            '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R '
            '/Resources << /Font << /F1 5 0 R >> >> >>',
            '<< /Length %d >>\nstream\n%s\nendstream' % (len(stream), stream),
            '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out, offs = '%PDF-1.4\n', []
    for i, o in enumerate(objs, 1):
        offs.append(len(out))
        out += '%d 0 obj\n%s\nendobj\n' % (i, o)
    xref = len(out)
    out += 'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1) + ''.join('%010d 00000 n \n' % o for o in offs)
    return (out + 'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref)).encode()


def png_bytes(w=64, h=64, rgb=(40, 120, 200)):
    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def document_content(doc):
    name = doc['current_version']['name']
    if name.lower().endswith('.png'):
        return 'image/png', png_bytes()
    return 'application/pdf', pdf_bytes(doc['current_version'].get('_text', name))


def doc_bytes(doc):
    """The stored object of a document (an upload), else its generated content."""
    bucket, _, key = doc['current_version'].get('storage_urn', '').rsplit(':', 1)[-1].partition('/')
    obj = DB['objects'].get(bucket + '/' + key)
    return (obj['type'], base64.b64decode(obj['b64'])) if obj else document_content(doc)


def find_object(bucket, key):
    obj = DB['objects'].get(bucket + '/' + key)
    if obj:
        return obj['type'], base64.b64decode(obj['b64'])
    for doc in DB['documents']:
        if doc['current_version'].get('storage_urn', '').endswith(':%s/%s' % (bucket, key)):
            return document_content(doc)
    raise HttpError(404, 'object not found')


# ---------------------------------------------------------------- lookups

def project_of(container_id):
    for p in DB['projects']:
        if container_id in (p['id'], 'b.' + p['id'], p.get('issue_container_id'),
                            p.get('checklist_container_id'), p.get('lbs_container_id')):
            return p
    raise HttpError(404, 'container %s not found' % container_id)


def store(container_id, coll):
    return DB['containers'].setdefault(project_of(container_id)['id'], {}).setdefault(coll, [])


def member_project(pid, user):
    p = project_of(pid)
    if user not in p.get('_members', []):
        raise HttpError(403, 'not a member of project %s' % pid)
    return p


def find_res(container_id, rid):
    for coll, items in DB['containers'].get(project_of(container_id)['id'], {}).items():
        for r in items:
            if r.get('id') == rid:
                return coll, r
    return None, None


def rel_add(res, name, typ, rid, single=False):
    rels = res.setdefault('relationships', {})
    if single:
        rels[name] = {'data': {'type': typ, 'id': rid}}
    else:
        data = rels.setdefault(name, {'data': []}).setdefault('data', [])
        if not any(d['id'] == rid for d in data):
            data.append({'type': typ, 'id': rid})


def rel_ids(res, name):
    d = (res.get('relationships') or {}).get(name, {}).get('data')
    return [x['id'] for x in (d if isinstance(d, list) else [d] if d else [])]


# ---------------------------------------------------------------- list helpers

def field(res, key):
    if key.startswith('meta.'):
        return (res.get('meta') or {}).get(key[5:])
    if key == 'id':
        return res.get('id')
    attrs = res.get('attributes', res)
    for k in (key, re.sub(r'_(\w)', lambda m: m.group(1).upper(), key), re.sub(r'([A-Z])', lambda m: '_' + m.group(1).lower(), key)):
        if k in attrs:
            return attrs[k]
    return res.get('_' + key)


def matches(res, key, value):
    v = field(res, key)
    if key in ('include_voided',) or value is None:
        return True
    if value in ('null', '!null'):
        return (v is None) == (value == 'null')
    if value.startswith('null,'):                      # deleted rows since a time are synced too
        return v is None or matches(res, key, value[5:])
    if '...' in value:
        lo, hi = value.split('...', 1)
        try:
            lo2, hi2, v2 = float(lo) if lo else None, float(hi) if hi else None, float(v)
        except (TypeError, ValueError):
            lo2, hi2, v2 = (lo or None) if lo != '0' else None, hi or None, v
        if v2 is None:
            return lo2 is None
        return (lo2 is None or v2 >= lo2) and (hi2 is None or v2 <= hi2)
    wanted = value.split(',')
    if isinstance(v, list):
        return any(str(x) in wanted for x in v)
    return v is not None and str(v) in wanted


def select(items, q):
    """Applies filter[..] / queryFilter[..] (values 'a,b', 'lo...hi', 'null', '!null'), then sort."""
    conds = []
    for k, v in q.items():
        m = re.fullmatch(r'(?:filter|queryFilter)\[(.+)\]', k)
        if m and v != '':                                   # an empty value filters nothing
            key = {'synced_after': 'updated_at'}.get(m.group(1), m.group(1))
            if re.search(r'updated|synced', key, re.I) and '...' not in v and not v.startswith('null'):
                v += '...'                                  # a single time means "since then"
            conds.append((key, v))
    out = [r for r in items if all(matches(r, k, v) for k, v in conds)]
    sort = q.get('sort')
    if sort and sort != 'true':
        key = sort.lstrip('-')
        out.sort(key=lambda r: str(field(r, key) or ''), reverse=sort.startswith('-'))
    return out


def list_meta(total, limit, offset):
    return {'record_count': total, 'page': {'offset': offset, 'limit': limit, 'total': total},
            'pagination': {'offset': offset, 'limit': limit, 'count': total}}


def page(items, q, default=100):
    limit = int(q.get('page[limit]', q.get('limit', default)))
    offset = int(q.get('page[offset]', q.get('offset', 0)))
    return items[offset:offset + limit], limit, offset


def included(container_id, resources, include):
    """Resources named by the include paths (e.g. 'sections.items'), from the relationships."""
    out, seen = [], set(r['id'] for r in resources)
    for path in (include or '').split(','):
        level = resources
        for name in filter(None, path.split('.')):
            nxt = []
            for r in level:
                for rid in rel_ids(r, name):
                    _, found = find_res(container_id, rid)
                    if found:
                        nxt.append(found)
                        if rid not in seen:
                            seen.add(rid)
                            out.append(found)
            level = nxt
    return out


# ---------------------------------------------------------------- sign-in

PAGE = '''<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width">
<title>Sign in</title></head><body style="font-family:sans-serif;margin:2em">
<h2>Sign in</h2><p>Backend stand-in. Enter the e-mail of a user of the seed data.</p>
<form method="get" action="/signin/submit">
<input type="hidden" name="agent" value="%s">
<p><input id="email" name="email" type="email" value="%s" style="width:100%%"></p>
<p><button id="signin" type="submit">Sign in</button></p></form></body></html>'''


def signin_page(h, q):
    default = DB['users'][0]['email'] if DB['users'] else ''
    h.send_body(200, PAGE % (html.escape(q.get('agent', 'mobile')), html.escape(default)), 'text/html')


def signin_submit(h, q):
    email = (q.get('email') or '').strip().lower()
    user = next((u for u in DB['users'] if u['email'].lower() == email), None)
    if not user:
        target = 'b3docsoauth://login_failed?error=user_not_found'
    elif not any(user['id'] in p.get('_members', []) for p in DB['projects']):
        target = 'b3docsoauth://login_failed?error=no_active_project'
    else:
        t = issue_tokens(user['id'])
        save()
        target = 'b3docsoauth://login_success?state=signin&' + '&'.join(
            '%s=%s' % (k, quote(str(v), safe='')) for k, v in t.items())
    h.send_response(302)
    h.send_header('Location', target)
    h.send_header('Content-Length', '0')
    h.end_headers()


# ---------------------------------------------------------------- handlers: auth, user, projects

def oauth_token(h, q, body):
    form = {k: v[0] for k, v in parse_qs(body.decode() if isinstance(body, bytes) else '').items()}
    tok = DB['tokens'].get(form.get('refresh_token', ''))
    if form.get('grant_type') != 'refresh_token' or not tok or tok['kind'] != 'refresh' or tok['exp'] < time.time():
        raise HttpError(400, 'invalid_grant')
    del DB['tokens'][form['refresh_token']]
    return issue_tokens(tok['user'])


def oauth_revoke(h, q, body):
    user = check_token(h.headers, 'access')
    for k in [k for k, t in DB['tokens'].items() if t['user'] == user]:
        del DB['tokens'][k]
    return {}


def session_token(h, q, body):
    user = check_token(h.headers, 'access')
    token = secrets.token_hex(24)
    DB['tokens'][token] = {'kind': 'session', 'user': user, 'exp': time.time() + SESSION_TTL}
    return {'token': token, 'token_expiration': SESSION_TTL}


def user_by_id(uid):
    return next(u for u in DB['users'] if u['id'] == uid)


def oxygen_id(uid):
    """Records name people by their oxygen id, as the app's user model and assignee lookup do."""
    return user_by_id(uid)['oxygen_id']


def current_user(h, q, body, user):
    return user_by_id(user)


def projects(h, q, body, user):
    ps = [p for p in DB['projects'] if user in p.get('_members', [])]
    return {'projects': sorted(ps, key=lambda p: p['name'].lower()) if q.get('sort') == 'true' else ps}


def project_users(h, q, body, user, p):
    return {'users': [user_by_id(u) for u in member_project(p, user)['_members']]}


def project_companies(h, q, body, user, p):
    member_project(p, user)
    return {'companies': [dict(c, project_id=p) for c in DB['companies'] if c.get('project_id') in (None, p)]}


def project_roles(h, q, body, user, p):
    member_project(p, user)
    return {'roles': [r for r in DB['roles'] if r.get('project_id') in (None, p)]}


def folders_of(p):
    return [f for f in DB['folders'] if f['project_id'] == p]


def folder(p, urn):
    f = next((f for f in folders_of(p) if f['urn'] == urn), None)
    if not f:
        raise HttpError(404, 'folder %s not found' % urn)
    return f


def root_folders(h, q, body, user, p):
    member_project(p, user)
    return {'folders': [f for f in folders_of(p) if f.get('_top')]}


def folder_meta(h, q, body, user, p, urn):
    member_project(p, user)
    return {'attributes': folder(p, urn)}


def folder_permission(h, q, body, user, p, urn):
    member_project(p, user)
    f = folder(p, urn)
    return {k: f.get(k) for k in ('permission_type', 'folder_type', 'view_option', 'urn')}


def folder_contents(h, q, body, user, p, urn):
    member_project(p, user)
    folder(p, urn)
    types = (q.get('entity_types') or 'folders,documents').lower()
    entries = ([('folders', f) for f in folders_of(p) if f.get('parent_urn') == urn] if 'folder' in types else []) + \
              [('documents', d) for d in DB['documents'] if d.get('parent_folder_urn') == urn and ('doc' in types or   # or by entity type
               (d.get('current_version') or {}).get('entity_type', '').lower() in types.split(','))]
    part, limit, offset = page(entries, q, 50)
    return {'folders': [e for k, e in part if k == 'folders'], 'documents': [e for k, e in part if k == 'documents'],
            'has_next_page': offset + limit < len(entries)}


def document(urn):
    d = next((d for d in DB['documents'] if d['urn'] == urn), None)
    if not d:
        raise HttpError(404, 'document %s not found' % urn)
    return d


def versions(h, q, body, user, p, folder_urn, doc_urn):
    member_project(p, user)
    d = document(doc_urn)
    return {'versions': d.get('_versions') or [{'urn': d.get('current_version_urn'), 'version_number': d['latest_version'],
                                                'revision_number': d['latest_version'], 'lineage_urn': d['urn']}]}


def documents(h, q, body, user, p):
    member_project(p, user)
    urns = (q.get('document_urns') or '').split(',')
    return {'project_documents': [d for d in DB['documents'] if d['urn'] in urns]}


def callouts(h, q, body, user, p, folder_urn, doc_urn):
    member_project(p, user)
    return {'dm_calloutlink': document(doc_urn).get('_callouts', {})}   # keyed by callout, as CalloutEntity reads it


def filestore_urns(h, q, body, user):
    data = json.loads(body or b'{}')
    name = data.get('file_name') or 'upload'
    return {'filestore_urn': 'urn:adsk.objects:os.object:wip.dm.prod/%s-%s' % (new_id(), re.sub(r'[^\w.-]', '_', name))}


def entitlements(h, q, body, user):
    uid = h.headers.get('x-user-id') or user
    if uid != user:
        raise HttpError(403, 'x-user-id does not match the token')
    ps = [p for p in DB['projects'] if uid in p.get('_members', [])]
    part, limit, offset = page(ps, q, 200)
    out = {'projects': [{'project_id': p['id'], 'project_scope': ['b.' + p['id']],
                         'services': [{'projectId': p['id'], 'service_type': s} for s in p.get('_services', [])]}
                        for p in part]}
    if offset + limit < len(ps):
        out['next'] = '%d' % (offset + limit)
    return out


def users_me(h, q, body, user, c):
    project_of(c)
    return {'data': {'id': user, 'type': 'users', 'attributes': {'quality_issues': {'new': {
        'permitted_actions': ['create', 'comment', 'attach'],
        'permitted_statuses': ['draft', 'open', 'answered', 'closed'],
        'permitted_attributes': ['title', 'description', 'status', 'assigned_to', 'assigned_to_type', 'due_date',
                                 'location_description', 'owner', 'root_cause_id', 'ng_issue_type_id',
                                 'ng_issue_subtype_id', 'custom_attributes', 'lbs_location']}}}}}


def root_causes(h, q, body, user, c):
    return {'data': store(c, 'issues/v1/root-causes')}


# ---------------------------------------------------------------- issues v2 (flat results + pagination)

V2_TYPES = {'issueType': 'TYPE', 'issueSubtype': 'SUBTYPE', 'container': 'CONTAINER'}


def v2_collection(h, q, body, user, c, coll):
    items = store(c, 'issues/v2/' + coll)
    if h.command == 'GET':
        part, limit, offset = page(select(items, q), q, 100)
        if coll == 'issue-root-cause-categories':
            part = [{'category': {k: v for k, v in r.items() if k != 'rootCauses'}, 'rootCauses': r.get('rootCauses', [])}
                    for r in part]
        return {'pagination': {'limit': limit, 'offset': offset, 'totalResults': len(select(items, q))}, 'results': part}
    data, stamp = json.loads(body or b'{}'), now()
    meta = {'containerId': c, 'createdAt': stamp, 'updatedAt': stamp, 'createdBy': oxygen_id(user), 'deletedAt': None}
    if coll == 'issue-attribute-mappings':           # {mappedItemId, mappedItemType, attributeDefinitions: [..]}
        out = []
        for i, a in enumerate(data.get('attributeDefinitions', [])):
            m = next((m for m in items if m['mappedItemId'] == data['mappedItemId']
                      and m['attributeDefinitionId'] == a['attributeDefinitionId']), None)
            if not m:
                m = dict(meta, id=new_id(), attributeDefinitionId=a['attributeDefinitionId'],
                         mappedItemId=data['mappedItemId'], permittedActions=[], permittedAttributes=[],
                         mappedItemType=V2_TYPES.get(data.get('mappedItemType'), data.get('mappedItemType')))
                items.append(m)
            m.update(order=a.get('order', i), isRequired=a.get('isRequired', False), updatedAt=stamp)
            out.append(m)
        return 200, out
    res = dict(meta, id=new_id(), **data)
    if coll == 'issue-types':
        res.setdefault('isActive', True)
        res.setdefault('orderIndex', len(items))
        res['subtypes'] = [dict(s, id=new_id(), issueTypeId=res['id'], isActive=s.get('isActive', True),
                                orderIndex=i) for i, s in enumerate(data.get('subtypes') or [])] or \
                          [{'id': new_id(), 'issueTypeId': res['id'], 'title': res['title'], 'isActive': True, 'orderIndex': 0}]
    if coll == 'issue-attribute-definitions':
        res.setdefault('description', None)
        res.setdefault('isRequiredDefault', False)
        res.setdefault('permittedActions', [])
        res.setdefault('permittedAttributes', [])
    items.append(res)
    return 201, res


# ---------------------------------------------------------------- JSON:API resources in a container

ISSUE_RELS = ('comments', 'attachments', 'changesets')


def on_create(c, key, res, user, stamp):
    a, coll = res['attributes'], key.rsplit('/', 1)[1]
    if coll in ('issues', 'quality-issues', 'rfis'):
        items = store(c, key)
        for k, v in (('status', 'draft' if coll == 'rfis' else 'open'), ('owner', user if coll == 'quality-issues' else None),
                     ('identifier', 1 + max([x['attributes'].get('identifier') or 0 for x in items] or [0])),
                     ('permitted_statuses', (['draft'] if coll == 'rfis' else []) + ['open', 'answered', 'closed']),
                     ('permitted_attributes', ['title', 'description', 'status', 'assigned_to', 'due_date', 'answer', 'location_description'] +
                      (['owner', 'root_cause_id', 'ng_issue_type_id', 'ng_issue_subtype_id', 'custom_attributes', 'lbs_location']
                       if coll == 'quality-issues' else [])),
                     ('workflow_state', {'id': 'wf-open', 'name': 'open', 'short_title': 'OPN', 'title': 'Open'}
                      if coll == 'rfis' else None)):
            if a.get(k) in (None, '', []):                 # unset or empty: the server's value
                a[k] = v
        if coll == 'quality-issues' and not a.get('custom_attributes'):   # the attributes mapped to its type
            defs = {d['id']: d for d in store(c, 'issues/v2/issue-attribute-definitions')}
            a['custom_attributes'] = [{'name': d['id'], 'label': d['title'], 'type': d['dataType'], 'value': None}
                                      for m in store(c, 'issues/v2/issue-attribute-mappings')
                                      for d in [defs.get(m['attributeDefinitionId'])]
                                      if d and m['mappedItemId'] in (a.get('ng_issue_type_id'), a.get('ng_issue_subtype_id'))]
        a.update(created_by=user, synced_at=stamp)
        for name in ISSUE_RELS:
            res.setdefault('relationships', {}).setdefault(name, {'data': []})
        add_changeset(c, key, res, user, 'create', stamp)
    elif coll == 'comments':
        a['created_by'] = user
        pid = a.get('rfi_id') or a.get('issue_id') or (rel_ids(res, 'issue') + rel_ids(res, 'rfi') + [None])[0]
        link_parent(c, pid, 'comments', res)
    elif coll == 'attachments':
        a['created_by'] = user
        link_parent(c, a.get('issue_id') or (rel_ids(res, 'issue') + [None])[0], 'attachments', res)
    elif coll == 'markups':
        a['created_by'] = user
        a['status'] = a.get('status') or 'private'
        a['permitted_statuses'] = MARKUP_NEXT.get(a['status'], [])
    elif coll == 'oss_objects':
        bucket = 'wip.dm.prod'
        a.update(bucket_key=bucket, urn='urn:adsk.objects:os.object:%s/%s' % (bucket, res['id']))
    elif coll == 'instances':
        create_checklist(c, res, user, stamp)
    elif coll == 'daily_logs':
        if any(x['attributes'].get('date') == a.get('date') for x in store(c, key)):
            raise HttpError(409, 'a daily log exists for %s' % a.get('date'))
        a.update(status=a.get('status') or 'NEW')
        if not (res.get('relationships') or {}).get('container'):   # the app reads relationships.container
            rel_add(res, 'container', 'containers', c, single=True)
        site = project_of(c)                                    # the weather log is for the project's site
        for typ, rel, attrs in (('weather_logs', 'weatherLog', {'index': 0, 'title': 'Weather',
                                                                'location': site.get('location') or site['title']}),
                                ('labors', 'labor', {'index': 1, 'title': 'Labor'}),
                                ('notes', 'notes', {'index': 2, 'title': 'Notes', 'content': ''})):
            w = {'id': new_id(), 'type': typ, 'attributes': attrs, 'dailyLogId': res['id']}
            store(c, 'dailylogs/v1/' + typ).append(w)
            rel_add(res, rel, typ, w['id'], single=(rel != 'notes'))
    elif coll == 'labor_items':
        labor = (rel_ids(res, 'labor') + [res.get('parentWidgetId')])[0]
        _, w = find_res(c, labor)
        if not w:
            raise HttpError(422, 'labor widget %s not found' % labor)
        rel_add(w, 'items', 'labor_items', res['id'])
        rel_add(res, 'labor', 'labors', labor, single=True)
    elif coll == 'instance_item_attachments':
        a.setdefault('uploadStatus', 'PENDING')               # the app uploads to the OSS urn, then PATCHes COMPLETED
        a.setdefault('urns', [{'type': 'OSS', 'urn': 'urn:adsk.objects:os.object:wip.dm.prod/' + res['id']}])
        a.setdefault('name', res['id'])
        a.update(createdBy=user, modifiedBy=user)
        for item in rel_ids(res, 'item'):
            _, it = find_res(c, item)
            it and rel_add(it, 'attachments', 'instance_item_attachments', res['id'])


def add_changeset(c, key, issue, user, event, stamp, changes=None):
    cs = {'id': new_id(), 'type': 'changesets', 'attributes': {
        'event': event, 'created_at': stamp, 'synced_at': stamp, 'created_by': user, 'changes': changes or {}}}
    store(c, key.rsplit('/', 1)[0] + '/changesets').append(cs)
    rel_add(issue, 'changesets', 'changesets', cs['id'])


def link_parent(c, pid, rel, res):
    _, parent = find_res(c, pid) if pid else (None, None)
    if not parent:
        raise HttpError(422, 'parent %s not found' % pid)
    rel_add(parent, rel, res['type'], res['id'])


def create_checklist(c, res, user, stamp):
    a = res['attributes']
    tid = (rel_ids(res, 'createdFrom') + [a.pop('templateId', None)])[0]
    tpl = next((t for t in store(c, 'bim360/checklists/v1/templates') if t['id'] == tid), None)
    if not tpl:
        raise HttpError(422, 'template %s not found' % tid)
    ta = tpl['attributes']
    a.setdefault('title', ta['title'])
    a.update(urn='urn:adsk.checklists:instance:' + res['id'], createdBy=user, modifiedBy=user,
             instructions=ta.get('instructions'), templateType=ta.get('templateType'),
             templateVersionId=ta.get('versionId'), allowSectionAssignee=ta.get('allowSectionAssignee', False),
             status={'id': 0}, completedItemsCount=0, progress=0, instanceRevision='1',
             permittedActions=['canEdit', 'canArchive'], permittedAttributes=['title', 'assignees', 'scheduledDate'])
    a.setdefault('assignees', [])
    slots = len(ta.get('signatures') or [])                             # the app lists signatures only when meta counts them
    res['meta'] = {'totalRequiredSignatures': slots, 'totalSignedSignatures': 0, 'totalUnsignedSignatures': slots}
    for s in ta.get('sections', []):                                    # the app shows an instance's index as its number
        sec = {'id': num_id(), 'type': 'instance_sections', '_instance': res['id'], 'attributes': {
            'urn': 'urn:adsk.checklists:section:' + new_id(), 'index': s.get('number', s.get('index', 0)), 'number': s.get('number'), 'title': s['title'],
            'status': 'not_completed', 'assignees': [], 'instanceRevision': '1',
            'permittedActions': ['canEdit'], 'permittedAttributes': ['status'] + ['assignees'] * a['allowSectionAssignee']}}
        for it in s.get('items', []):
            item = {'id': num_id(), 'type': 'instance_items', '_instance': res['id'], 'attributes': {
                'urn': 'urn:adsk.checklists:item:' + new_id(), 'index': it.get('number', it.get('index', 0)), 'number': it.get('number'), 'title': it['title'],
                'instructions': it.get('instructions', []), 'isRequired': it.get('isRequired', False),
                'responseType': it.get('responseType'), 'note': None, 'answer': None, 'issuesIds': [],
                'instanceRevision': '1', 'permittedActions': ['canEdit'], 'permittedAttributes': ['answer', 'note']},
                '_issue': it.get('issue'), 'relationships': {'attachments': {'data': []}, 'supplementalAttachments': {'data': []}}}
            store(c, 'bim360/checklists/v1/instance_items').append(item)
            rel_add(sec, 'items', 'instance_items', item['id'])
        store(c, 'bim360/checklists/v1/instance_sections').append(sec)
        rel_add(res, 'sections', 'instance_sections', sec['id'])
    for i, sig in enumerate(ta.get('signatures') or []):                # signature slots of the template
        store(c, 'bim360/checklists/v1/instance_signatures').append({'id': num_id(), 'type': 'instance_signatures',
            'attributes': dict(sig, instanceId=int(res['id']), index=sig.get('index', i), isSigned=False)})


MARKUP_NEXT = {'private': ['published'], 'published': ['archived'], 'archived': []}   # the statuses a markup may go to


def after_update(c, key, res, user, stamp, changes):
    coll = key.rsplit('/', 1)[1]
    if coll == 'markups':
        res['attributes']['permitted_statuses'] = MARKUP_NEXT.get(res['attributes'].get('status'), [])
    if coll in ('issues', 'quality-issues', 'rfis'):
        a = res['attributes']
        if a.get('status') == 'closed' and not a.get('closed_at'):
            a.update(closed_at=stamp, closed_by=user)
        add_changeset(c, key, res, user, 'update', stamp, changes)
    if coll == 'instance_items':                     # progress of the checklist follows its answers
        cid = res.get('_instance')
        items = [i for i in store(c, key) if i.get('_instance') == cid]
        done = sum(1 for i in items if i['attributes'].get('answer') not in (None, '', {}))
        _, inst = find_res(c, cid)
        if inst:
            inst['attributes'].update(completedItemsCount=done, progress=int(100 * done / max(1, len(items))),
                                      status={'id': 2 if done == len(items) else 1 if done else 0},
                                      updatedAt=stamp, modifiedBy=user)
    if coll == 'instance_sections':                  # a section's own assignee is not inherited from the checklist
        for a in res['attributes'].get('assignees') or []:
            a['isInherited'] = bool(a.get('isInherited'))


def weather(c, q, data):
    attrs = (data.get('data') or {}).get('attributes') or {}     # the samples follow what was asked (times, provider)
    seed = int(hashlib.sha1(json.dumps(attrs, sort_keys=True).encode()).hexdigest()[:8], 16)
    lo = 5 + seed % 15
    return {'data': {'type': 'weather_samples', 'attributes': {
        'index': 0, 'title': 'Weather', 'location': attrs.get('location'), 'provider': attrs.get('provider') or 'stub',
        'description': ['Sunny', 'Cloudy', 'Rain', 'Windy'][seed % 4], 'highestTemperature': float(lo + 8 + seed % 5),
        'highestTemperatureTime': '14:00', 'lowestTemperature': float(lo), 'lowestTemperatureTime': '05:00',
        'visibility': float(10 + seed % 10), 'humidity': float(40 + seed % 50), 'wind': float(seed % 30),
        'precipitation': float(seed % 7), 'notes': None}}}


def jsonapi(h, q, body, user, api, c, coll, rid=None):
    key, stamp, user = '%s/%s' % (api, coll), now(), oxygen_id(user)
    if coll == 'weather_samples' and h.command == 'POST':
        return weather(c, q, json.loads(body or b'{}'))
    if coll == 'instance_signatures_batch' and h.command == 'POST':   # {instanceId, update: {signatures: [..]}}
        a = (json.loads(body or b'{}').get('data') or {}).get('attributes') or {}
        sigs, done = store(c, api + '/instance_signatures'), []
        for upd in (a.get('update') or {}).get('signatures') or []:
            s = next((s for s in sigs if str(s['attributes'].get('instanceId')) == str(a.get('instanceId'))
                      and (s['id'] == str(upd.get('id')) or s['attributes'].get('index') == upd.get('index'))), None)
            if not s:
                s = {'id': num_id(), 'type': 'instance_signatures', 'attributes': {'instanceId': a.get('instanceId')}}
                sigs.append(s)
            s['attributes'].update(upd, updatedAt=stamp, submittedBy=user, isSigned=bool(upd.get('formalSignature')))
            done.append(s['attributes'])
        _, inst = find_res(c, str(a.get('instanceId')))
        if inst:
            signed = sum(1 for s in sigs if str(s['attributes'].get('instanceId')) == str(a.get('instanceId')) and s['attributes'].get('isSigned'))
            inst.setdefault('meta', {}).update(totalSignedSignatures=signed,
                                               totalUnsignedSignatures=max(0, inst['meta'].get('totalRequiredSignatures', 0) - signed))
        return {'data': {'id': num_id(), 'type': 'instance_signatures_batch',
                         'attributes': {'instanceId': a.get('instanceId'), 'update': {'signatures': done}}}}
    items = store(c, key)
    if h.command == 'GET' and rid is None:
        chosen = select(items, q)
        part, limit, offset = page(chosen, q)
        out = {'data': part, 'meta': list_meta(len(chosen), limit, offset)}
        if q.get('include') and part:                                   # an empty page includes nothing: no 'included'
            out['included'] = included(c, part, q['include'])
        return out
    res = next((r for r in items if r['id'] == rid), None) if rid else None
    if rid and not res:
        raise HttpError(404, '%s %s not found' % (coll, rid))
    _, inst = find_res(c, res.get('_instance', rid)) if res and h.command != 'GET' and 'checklists' in api else (None, None)
    if inst and inst['attributes'].get('deletedAt'):                   # an archived checklist takes no changes
        raise HttpError(422, 'checklist %s is archived' % inst['id'])
    if h.command == 'GET':
        out = {'data': res}
        if q.get('include'):
            out['included'] = included(c, [res], q['include'])
        return out
    if h.command == 'DELETE':
        items.remove(res)
        for others in DB['containers'][project_of(c)['id']].values():
            for o in others:
                for rel in (o.get('relationships') or {}).values():
                    if isinstance(rel.get('data'), list):
                        rel['data'] = [d for d in rel['data'] if d.get('id') != rid]
        return 204, None
    data = json.loads(body or b'{}')
    data = data.get('data', data.get('entity', data)) if isinstance(data, dict) else data
    if h.command == 'POST':
        # a labour item keeps the id the app made for it (the app goes on to PATCH it by that id)
        cid = data.get('id') if coll == 'labor_items' and data.get('id') else None
        res = {'id': cid or (num_id() if 'checklists' in api else new_id()), 'type': data.get('type') or coll.replace('-', '_'),
               'attributes': dict(data.get('attributes') or {}), 'relationships': copy.deepcopy(data.get('relationships') or {})}
        for k in ('dailyLogId', 'parentWidgetId'):
            if data.get(k):
                res[k] = data[k]
        res['attributes'].update({'created_at' if api.startswith('issues') or 'rfis' in api else 'createdAt': stamp,
                                  'updated_at' if api.startswith('issues') or 'rfis' in api else 'updatedAt': stamp})
        on_create(c, key, res, user, stamp)
        items.append(res)
        out = {'data': res}
        if coll in ('instances', 'daily_logs'):
            out['included'] = included(c, [res], 'sections,sections.items' if coll == 'instances'
                                       else 'weatherLog,labor,labor.items,notes')
        return 201, out
    changes = {k: [res['attributes'].get(k), v] for k, v in (data.get('attributes') or {}).items()
               if res['attributes'].get(k) != v}                             # PATCH / PUT: [old, new]
    res['attributes'].update(data.get('attributes') or {})
    for name, rel in (data.get('relationships') or {}).items():
        res.setdefault('relationships', {})[name] = rel
    res['attributes']['updated_at' if api.startswith('issues') or 'rfis' in api else 'updatedAt'] = stamp
    after_update(c, key, res, user, stamp, changes)
    out = {'data': res}
    if coll == 'instance_items' and q.get('forceCreateIssue') == 'true':
        out = {'data': dict(res, attributes=dict(res['attributes'], issueCreatedData=item_issue(c, res, user, stamp)))}
    if coll == 'instances':
        out['included'] = included(c, [res], 'sections,sections.items')
    return out


# ---------------------------------------------------------------- checklist issue templates, photos

def issue_groups(c, inst):
    """The issue templates of a checklist's items: one group per template, with its items and issue."""
    groups = {}
    for it in store(c, 'bim360/checklists/v1/instance_items'):
        if it.get('_instance') == inst['id'] and it.get('_issue'):
            g = groups.setdefault(json.dumps(it['_issue'], sort_keys=True), {'items': [], 'issue': it['_issue']})
            g['items'].append(it)
    return list(groups.values())


def instance_issue_data(h, q, body, user, c):
    """GET .../instance_issue_data: data[].id is the checklist instance id."""
    want = q.get('filter[instanceId]')
    out = []
    for inst in store(c, 'bim360/checklists/v1/instances'):
        if want and str(inst['id']) not in want.split(','):
            continue
        for g in issue_groups(c, inst):
            ids = [i for it in g['items'] for i in it['attributes'].get('issuesIds') or []]
            issue = {k: g['issue'].get(k) or '' for k in ('assigneeId', 'description', 'ownerId', 'rootCause',
                                                          'subTypeId', 'title', 'typeId')}
            issue['autoGenerate'] = bool(g['issue'].get('autoGenerate'))
            out.append({'id': inst['id'], 'type': 'instance_issue_data', 'attributes': {
                'issueId': ids[0] if ids else None, 'itemIds': [it['id'] for it in g['items']], 'issue': issue}})
    part, limit, offset = page(out, q, 50)
    return {'data': part, 'meta': list_meta(len(out), limit, offset)}


def item_issue(c, item, user, stamp):
    """Creates the field issue of an answered item from its issue template (forceCreateIssue)."""
    t = item.get('_issue')
    if not t:
        return {'issueCreateStatus': 'NOT_RELEVANT'}
    key = 'issues/v1/quality-issues'
    res = {'id': new_id(), 'type': 'quality_issues', 'attributes': {
        'title': t.get('title') or item['attributes']['title'], 'description': t.get('description'),
        'assigned_to': t.get('assigneeId'), 'assigned_to_type': 'user' if t.get('assigneeId') else None,
        'owner': t.get('ownerId') or user, 'issue_type_id': t.get('typeId'), 'ng_issue_type_id': t.get('typeId'),
        'ng_issue_subtype_id': t.get('subTypeId'), 'root_cause_id': t.get('rootCause'),
        'quality_urns': [x['attributes']['urn'] for x in store(c, 'bim360/checklists/v1/instances') if x['id'] == item.get('_instance')]
                        + [x['attributes']['urn'] for x in store(c, 'bim360/checklists/v1/instance_sections') if item['id'] in rel_ids(x, 'items')]
                        + [item['attributes']['urn']], 'created_at': stamp, 'updated_at': stamp}}   # its checklist, section and item
    on_create(c, key, res, user, stamp)
    store(c, key).append(res)
    item['attributes']['issuesIds'] = (item['attributes'].get('issuesIds') or []) + [res['id']]
    return {'issueCreateStatus': 'SUCCESS', 'issueApiResponse': {'data': res}}


def photo_upload(h, q, body, user, c):
    """POST .../photos/v1/[regions/eu/]containers/{c}/uploads: the uploaded objects become documents of
    the named folders (the project's photo folder)."""
    p = project_of(c)
    member_project(p['id'], user)
    data = (json.loads(body or b'{}').get('data') or {})
    files = ((data.get('relationships') or {}).get('extension') or {}).get('data', {}).get('files') or []
    out = []
    for f in files:
        folder(p['id'], f.get('folderUrn'))
        lineage = 'urn:adsk.wipprod:dm.lineage:' + new_id()
        doc = {'urn': lineage, 'file_name': f['name'], 'latest_version': 1, 'parent_folder_urn': f['folderUrn'],
               'title_block_image': None, 'current_version_urn': lineage.replace('dm.lineage', 'fs.file') + '?version=1',
               'current_version': {'storage_urn': f['urn'], 'name': f['name'], 'entity_type': 'SEED_FILE',
                                   'revision_number': 1, 'custom_attributes': [], 'sets': [], 'created_by': oxygen_id(user),
                                   'create_time': now()}}
        DB['documents'].append(doc)
        out.append({'type': 'items', 'id': lineage, 'attributes': {'displayName': f['name'], 'folderUrn': f['folderUrn'],
                                                                   'storageUrn': f['urn']}})
    return 201, {'jsonapi': {'version': '1.0'}, 'data': out}


# ---------------------------------------------------------------- locations, objects, derivatives

def lbs_v2(h, q, body, user, c):
    nodes = store(c, 'locations/nodes')
    part, limit, offset = page(nodes, q, 100)
    return {'pagination': {'limit': limit, 'offset': offset, 'total': len(nodes), 'totalResults': len(nodes)},
            'results': part}


def lbs_v1(h, q, body, user, c):
    nodes = store(c, 'locations/nodes')
    root = next((n for n in nodes if not n.get('parentId')), None)
    child = lambda n: {'type': 'nodes', 'id': n['id']}
    return {'data': {'id': 'default', 'description': 'default', 'relationships': {
        'root-node': {'data': child(root) if root else None}}},
        'included': [{'id': n['id'], 'attributes': {'name': n['name'], 'node-type': n.get('type'), 'parentId': n.get('parentId'),
                                                    'ordering': n.get('order'), 'level': n.get('level'), 'isLeaf': n.get('isLeaf')},
                      'relationships': {'children': {'data': [child(x) for x in nodes if x.get('parentId') == n['id']]}}}
                     for n in nodes]}


def oss_get(h, q, body, user, bucket, key):
    ctype, data = find_object(bucket, key)
    h.send_body(200, data, ctype)


def oss_put(h, q, body, user, bucket, key):
    ctype = h.headers.get('Content-Type') or 'application/octet-stream'
    DB['objects'][bucket + '/' + key] = {'type': ctype, 'b64': base64.b64encode(body).decode()}
    return {'bucketKey': bucket, 'objectId': 'urn:adsk.objects:os.object:%s/%s' % (bucket, key), 'objectKey': key,
            'sha1': hashlib.sha1(body).hexdigest(), 'size': len(body), 'contentType': ctype,
            'location': '%s/oss/v2/buckets/%s/objects/%s' % (base_url(h), bucket, quote(key))}


def enc(urn):
    """A urn encoded as the app encodes it (AppUtils.encodeBase64Url: base64, '/' written '_')."""
    return base64.b64encode(urn.encode()).decode().replace('/', '_')


def version_urns(d):
    """The urns of a document's versions, the current one first."""
    return [d.get('current_version_urn')] + [v['urn'] for v in d.get('_versions') or [] if v['urn'] != d.get('current_version_urn')]


def encoded_id(urn):
    """The encoded version urn ID that "urn:ID" (what the viewer loads) and derivative urns
    ("urn:adsk.viewing:fs.file:ID/output/..") name a version by."""
    return re.sub(r'^urn:(adsk\.viewing:fs\.file:)?', '', urn).split('/')[0].rstrip('=')


def doc_by_any_urn(urn):
    key = encoded_id(urn)
    for d in DB['documents']:
        cv = d['current_version']
        if urn in (d['urn'], d.get('current_version_urn'), cv.get('bubble_urn'), cv.get('storage_urn')) or \
                urn.rstrip('=') in (base64.urlsafe_b64encode((x or '').encode()).decode().rstrip('=')
                        for x in (d.get('current_version_urn'), cv.get('storage_urn'))) or \
                urn in version_urns(d) or key in (enc(x or '').rstrip('=') for x in version_urns(d)):
            return d
    raise HttpError(404, 'no derivative for %s' % urn)


def model_resources(d):
    """A model's own derivative resources beside its graphics (seed '_model'): the AEC model data with its levels
    and the property database with its objects (dbId, name, parent, properties by category), which the viewer reads."""
    m, guid = d.get('_model'), d['urn'].rsplit(':', 1)[-1]
    return [{'guid': guid + '-aec', 'type': 'resource', 'role': 'Autodesk.AEC.ModelData', 'levels': m.get('levels', [])},
            {'guid': guid + '-db', 'type': 'resource', 'role': 'Autodesk.CloudPlatform.PropertyDatabase',
             'mime': 'application/autodesk-db', 'objects': m.get('objects', [])}] if m else []


def manifest(h, q, body, user, region, urn):
    d = doc_by_any_urn(urn)
    key = encoded_id(urn)
    vurn = next((x for x in version_urns(d) if urn == x or key == enc(x or '').rstrip('=')), d.get('current_version_urn'))
    name = d['current_version']['name']
    mime = 'application/pdf' if name.lower().endswith('.pdf') else 'image/png'
    two_d = mime == 'application/pdf' or name.lower().endswith(('.png', '.jpg', '.jpeg'))
    doc_id = d['urn'].rsplit(':', 1)[-1]
    return {'type': 'manifest', 'hasThumbnail': 'false', 'status': 'success', 'progress': 'complete', 'region': region,
            'urn': urn, 'derivatives': [{'name': name, 'hasThumbnail': 'false', 'status': 'success', 'progress': 'complete',
                                         'outputType': 'pdf' if mime == 'application/pdf' else 'png',
                                         'children': [{'guid': doc_id, 'type': 'resource', 'role': 'pdf-page'
                                                       if mime == 'application/pdf' else 'graphics', 'mime': mime,
                                                       'urn': d['current_version'].get('storage_urn')}]}],
            # The bubble the app's ViewerSheets and the viewer page read: the document's viewables (its sheets, seed
            # "_sheets", else one named after it: a 2D sheet for a drawing or image, a 3D view for a model), each with a
            # graphics resource whose derivative urn names the version, as the derivative service's do, and the model's
            # layout (APL) points (seed '_model' points: PointNumber, PointDescription, position), which the page returns.
            'children': [{'guid': 'view-' + doc_id + ('-%d' % (i + 1) if i else ''), 'type': 'geometry', 'name': sheet,
                          'status': 'success', 'progress': 'complete', 'role': '2d' if two_d else '3d',
                          'points': (d.get('_model') or {}).get('points', []),
                          'children': [{'guid': doc_id + '-g' + ('%d' % (i + 1) if i else ''), 'type': 'resource',
                                        'role': 'graphics', 'urn': 'urn:adsk.viewing:fs.file:%s/output/%d/%s' % (
                                            enc(vurn), i, 'primaryGraphics.f2d' if two_d else '0.svf'),
                                        'mime': 'application/autodesk-f2d' if two_d else 'application/autodesk-svf'}]
                          + model_resources(d)}
                         for i, sheet in enumerate(d.get('_sheets') or [name])]}


def derivative(h, q, body, user, region, urn):
    ctype, data = doc_bytes(doc_by_any_urn(urn))
    h.send_body(200, data, ctype)


def thumbnail(h, q, body, user, region, urn):
    doc_by_any_urn(urn)
    h.send_body(200, png_bytes(200, 150, (200, 200, 210)), 'image/png')


def viewing_package(h, q, body, user, region, path):
    """The offline package of a viewable: a zip holding the document's derivative."""
    d = doc_by_any_urn(q.get('derivativeurn') or path)
    ctype, data = doc_bytes(d)
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, 'w') as z:
        z.writestr(d['current_version']['name'], data)
    h.send_body(200, buf.getvalue(), 'application/zip')


def stub_expire(h, q, body):
    kind = q.get('kind', 'all')
    n = 0
    for t in DB['tokens'].values():
        if kind == 'all' or t['kind'] == kind:
            t['exp'], n = 0, n + 1
    return {'expired': n}


def stub_new_version(h, q, body):
    """Another user uploads a document's next version (its seed "_next_version"), which becomes the current one; the
    versions call lists it first and the older ones after it."""
    d = document(q.get('document', ''))
    nxt = d.pop('_next_version', None)
    if not nxt:
        raise HttpError(404, 'no next version of %s' % d['urn'])
    entry = lambda urn, number, revision: {'urn': urn, 'version_number': number, 'revision_number': revision,
                                           'lineage_urn': d['urn']}
    older = d.get('_versions') or [entry(d['current_version_urn'], d['latest_version'],
                                         d['current_version'].get('revision_number'))]
    d['current_version_urn'], d['latest_version'] = nxt['urn'], nxt['version_number']
    d['current_version'] = dict(d['current_version'], revision_number=nxt['revision_number'])
    d['_versions'] = [entry(nxt['urn'], nxt['version_number'], nxt['revision_number'])] + older
    return {'document': d['urn'], 'version': nxt['version_number']}


def stub_archive(h, q, body):
    """Another user archives a checklist, or restores it (restore=true); jsonapi refuses changes to an archived one."""
    inst = next((r for cont in DB['containers'].values() for r in cont.get('bim360/checklists/v1/instances', [])
                 if r['id'] == q.get('instance')), None)
    if not inst:
        raise HttpError(404, 'checklist %s not found' % q.get('instance'))
    inst['attributes']['deletedAt'] = None if q.get('restore') == 'true' else now()
    return {'instance': inst['id'], 'deletedAt': inst['attributes']['deletedAt']}


def help_page(h, q):
    h.send_body(200, '<html><body><h3>%s</h3><p>Backend stand-in page.</p></body></html>'
                % html.escape(h.path), 'text/html')


def base_url(h):
    return 'http://' + (h.headers.get('Host') or '127.0.0.1:%d' % OPTS.port)


# ---------------------------------------------------------------- routing

C = r'/(?P<c>[^/]+)'
ROUTES = [  # method, path regex, handler, token kind (None: open; 'raw': writes its own answer)
    ('GET', r'/signin', signin_page, 'raw'),
    ('GET', r'/signin/submit', signin_submit, 'raw'),
    ('GET', r'/(help/.*|webgl-test|store/.*)', help_page, 'raw'),
    ('POST', r'/_stub/expire', stub_expire, None),
    ('POST', r'/_stub/new_version', stub_new_version, None),
    ('POST', r'/_stub/archive', stub_archive, None),
    ('POST', r'/oauth/token', oauth_token, None),
    ('POST', r'/oauth/revoke', oauth_revoke, None),
    ('GET', r'/session/token', session_token, None),
    ('GET', r'/api/v1/users/current/?', current_user, 'access'),
    ('GET', r'/api/v1/projects', projects, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/users/?', project_users, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/companies/?', project_companies, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/roles/?', project_roles, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/folders', root_folders, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/folders/(?P<urn>[^/]+)', folder_meta, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/folders/(?P<urn>[^/]+)/contents', folder_contents, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/folders/(?P<urn>[^/]+)/get_permission', folder_permission, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/folders/(?P<f>[^/]+)/documents/(?P<d>[^/]+)/versions', versions, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/folders/(?P<f>[^/]+)/documents/(?P<d>[^/]+)/attributes', callouts, 'access'),
    ('GET', r'/api/v1/projects/(?P<p>[^/]+)/documents', documents, 'access'),
    ('POST', r'/api/v1/filestore_urns', filestore_urns, 'access'),
    ('GET', r'/ea-api/v1(?:/regions/eu)?/project_entitlements', entitlements, 'session'),
    ('GET', r'/issues/v1/containers' + C + r'/users/me', users_me, 'session'),
    ('GET', r'/issues/v1/containers' + C + r'/root-causes', root_causes, 'session'),
    ('*', r'/issues/v2/containers' + C + r'/(?P<coll>issue-[a-z-]+)/?', v2_collection, 'session'),
    ('GET', r'/bim360/locations/v2/containers' + C + r'/trees/default/nodes', lbs_v2, 'session'),
    ('GET', r'/locations-api/v1/containers' + C + r'/trees/default', lbs_v1, 'session'),
    ('GET', r'/bim360/checklists/v1/containers' + C + r'/instance_issue_data', instance_issue_data, 'session'),
    ('POST', r'/bim360/photos/v1(?:/regions/eu)?/containers' + C + r'/uploads', photo_upload, 'session'),
    ('*', r'/(?P<api>issues/v1|bim360/rfis/v1|bim360/checklists/v1|dailylogs/v1)/containers' + C
     + r'/(?P<coll>[\w-]+)(?:/(?P<rid>[^/]+))?', jsonapi, 'session'),
    ('GET', r'/oss/v[12]/buckets/(?P<b>[^/]+)/objects/(?P<o>[^/]+)', oss_get, 'session'),
    ('PUT', r'/oss/v2/buckets/(?P<b>[^/]+)/objects/(?P<o>[^/]+)', oss_put, 'session'),
    ('GET', r'/derivativeservice/v2/regions/(?P<r>[^/]+)/manifest/(?P<urn>[^/]+)', manifest, 'session'),
    ('GET', r'/derivativeservice/v2/regions/(?P<r>[^/]+)/derivatives/(?P<urn>[^/]+)', derivative, 'session'),
    ('GET', r'/derivativeservice/v2/regions/(?P<r>[^/]+)/thumbnails/(?P<urn>[^/]+)', thumbnail, 'session'),
    ('GET', r'/derivativeservice/v2/regions/(?P<r>[^/]+)/viewing/(?P<p>[^/]+)', viewing_package, 'session'),
]


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def send_body(self, code, data, ctype='application/json'):
        data = data.encode() if isinstance(data, str) else data
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        if self.command != 'HEAD':
            self.wfile.write(data)

    def handle_any(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        path = url.path.rstrip('/') or '/'
        try:
            for method, pattern, fn, auth in ROUTES:
                m = re.fullmatch(pattern + '/?', url.path)
                if not m or method not in ('*', self.command):
                    continue
                args = [unquote(v) for v in m.groupdict().values() if v is not None] if m.groupdict() else []
                with LOCK:
                    if auth == 'raw':
                        return fn(self, q)
                    if auth:
                        args.insert(0, check_token(self.headers, auth))
                    result = fn(self, q, body, *args)
                    if fn in (oss_get, derivative, thumbnail, viewing_package):
                        return
                    code, result = result if isinstance(result, tuple) else (200, result)
                    if self.command != 'GET':
                        save()
                if code == 204:
                    return self.send_body(204, b'')
                return self.send_body(code, json.dumps(public(result)))
            raise HttpError(404, 'no route for %s %s' % (self.command, path))
        except HttpError as e:
            err = {'error': e.message} if e.code == 400 else \
                {'code': str(e.code), 'message': e.message, 'developerMessage': e.message}
            self.send_body(e.code, json.dumps(err))

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = handle_any

    def log_message(self, fmt, *args):
        if not OPTS.quiet:
            super().log_message(fmt, *args)


def load(seed_path, state_path):
    path = state_path if state_path and os.path.exists(state_path) else seed_path
    with open(path) as f:
        data = json.load(f)
    for k, v in (('tokens', {}), ('objects', {}), ('containers', {}), ('companies', []), ('roles', [])):
        data.setdefault(k, v)
    return data


def make_server(port=8360, host='127.0.0.1', seed=os.path.join(HERE, 'seed.json'), state=None, quiet=True):
    """Builds the server (port 0 picks a free port: see server.server_address); tests run it in a thread."""
    global OPTS, DB
    OPTS = argparse.Namespace(port=port, host=host, seed=seed, state=state, quiet=quiet)
    DB.clear()
    DB.update(load(seed, state))
    return ThreadingHTTPServer((host, port), Handler)


def main():
    ap = argparse.ArgumentParser(description='Backend stand-in for the app.')
    ap.add_argument('--port', type=int, default=8360)
    ap.add_argument('--host', default='127.0.0.1', help='0.0.0.0 to be reachable from a device/emulator')
    ap.add_argument('--seed', default=os.path.join(HERE, 'seed.json'))
    ap.add_argument('--state', help='JSON file that keeps the data across restarts')
    ap.add_argument('--quiet', action='store_true')
    a = ap.parse_args()
    httpd = make_server(a.port, a.host, a.seed, a.state, a.quiet)
    print('backend stand-in on http://%s:%d' % httpd.server_address[:2], flush=True)
    try:
        httpd.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
